/*
 * Supplies two-argument steps chosen by kind: favourite toggling for document rows, and steps that
 * combine, count, search, save or print r9 elements while folding over them. Instances hold only
 * kind, so all effects land on the arguments or on DocumentIndex.
 */
package app.docs.list;

import Q9.u_2;
import Q9.x_2;

import document.files.DocumentIndex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class ContextFoldFunction implements Function2 {
    /**
     * Kinds 0, 4 and 5 toggle favourites, 6 increments, and 2, 3 and 7 to 10 handle r9 values.
     * Every unlisted value, negatives included, reaches the default.
     */
    public final int kind;

    public ContextFoldFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Unboxing the position only checks its type; toggleFavorite on DocumentIndex is
                // the branch's sole effect.
                DocFile docFile = (DocFile) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                boolean scanning = DocumentIndex.scanning;
                DocumentIndex.toggleFavorite(docFile);
                return unit;
            case 1:
                // Returns the same Boolean it receives, and booleanValue throws if that Boolean is
                // null.
                Boolean flag = (Boolean) first;
                flag.booleanValue();
                return flag;
            case 2:
                return ((r9.h_2) first).g((r9.f_2) second);
            case 3:
                return ((r9.h_2) first).g((r9.f_2) second);
            case 4:
                DocFile docFile2 = (DocFile) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(docFile2, "docFile");
                boolean scanning2 = DocumentIndex.scanning;
                DocumentIndex.toggleFavorite(docFile2);
                return unit;
            case 5:
                DocFile docFile3 = (DocFile) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(docFile3, "docFile");
                boolean scanning3 = DocumentIndex.scanning;
                DocumentIndex.toggleFavorite(docFile3);
                return unit;
            case 6:
                // Adds one per call, so three calls chained from 0 yield 3.
                return (Integer) first + 1;
            case 7:
                // counts thread context elements; a zero count is replaced by the element itself
                Object result = first;
                // A non-u_2 element passes the accumulator through unchanged. For a u_2, an
                // accumulator of 2 gives 3, and a non-Integer accumulator, such as an earlier
                // element, counts as 1 and gives 2. An accumulator of 0 returns this element
                // instead of a number.
                r9.f_2 element = (r9.f_2) second;
                if (element instanceof u_2) {
                    Integer count = first instanceof Integer ? (Integer) first : null;
                    int intValue = count != null ? count.intValue() : 1;
                    result = intValue != 0 ? Integer.valueOf(intValue + 1) : element;
                }
                return result;
            case 8:
                // Keeps a u_2 that was already found. Otherwise it takes the current element if it
                // is a u_2, else null, so the fold yields the first u_2 met, or null.
                u_2 found = (u_2) first;
                r9.f_2 element1 = (r9.f_2) second;
                if (found != null) {
                    element1 = found;
                } else if (!(element1 instanceof u_2)) {
                    element1 = null;
                }
                return (u_2) element1;
            case 9:
                // The result of c(state.a) goes into state.b and the element into state.c at the
                // same slot state.d, then d advances, so both arrays stay index-aligned. The
                // arrays need room for every u_2 in the fold, or the write throws
                // ArrayIndexOutOfBoundsException.
                x_2 state = (x_2) first;
                r9.f_2 element2 = (r9.f_2) second;
                if (element2 instanceof u_2) {
                    u_2 threadElement = (u_2) element2;
                    Object oldValue = threadElement.c(state.a);
                    Object[] values = state.b;
                    int index = state.d;
                    values[index] = oldValue;
                    u_2[] elements = state.c;
                    state.d = index + 1;
                    elements[index] = threadElement;
                }
                return state;
            case 10:
                String acc3 = (String) first;
                r9.f_2 element3 = (r9.f_2) second;
                Intrinsics.checkNotNullParameter(acc3, "acc");
                Intrinsics.checkNotNullParameter(element3, "element");
                // A zero-length accumulator gets no leading separator, so elements A then B give
                // A, B.
                return acc3.length() == 0 ? element3.toString() : acc3 + ", " + element3;
            default:
                // adds an element to a context, keeping the interceptor last
                r9.h_2 acc4 = (r9.h_2) first;
                r9.f_2 element4 = (r9.f_2) second;
                // If the y result is r9.i.a, the element is returned alone. Otherwise any
                // interceptor found under r9.d_2.a is split out with y and rebuilt together with
                // the element and the rest. With no interceptor, the element is simply paired with
                // the remainder.
                r9.h_2 combined = element4;
                Intrinsics.checkNotNullParameter(acc4, "acc");
                Intrinsics.checkNotNullParameter(combined, "element");
                r9.h_2 removed = acc4.y(element4.getKey());
                r9.i empty = r9.i.a;
                if (removed != empty) {
                    r9.d_2 interceptorKey = r9.d_2.a;
                    r9.e_2 interceptor = (r9.e_2) removed.P(interceptorKey);
                    if (interceptor == null) {
                        combined = new r9.b_2(element4, removed);
                    } else {
                        r9.h_2 left = removed.y(interceptorKey);
                        if (left == empty) {
                            combined = new r9.b_2(interceptor, combined);
                        } else {
                            combined = new r9.b_2(interceptor, new r9.b_2(element4, left));
                        }
                    }
                }
                return combined;
        }
    }
}
