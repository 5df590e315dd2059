/*
 * Supplies two-argument steps chosen by kind: favourite toggling for document rows, and steps that
 * combine, count, search or print coroutine context elements while folding over them. Instances hold only
 * kind, so all effects land on the arguments or on DocumentIndex.
 */
package app.docs.list;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

import document.files.DocumentIndex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class ContextFoldFunction implements Function2 {
    /**
     * Kinds 0, 4 and 5 toggle favourites, 6 increments, and 2, 3, 7, 8 and 10 handle coroutine context values.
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
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 3:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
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
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                if (element instanceof ThreadContextElement) {
                    Integer count = first instanceof Integer ? (Integer) first : null;
                    int intValue = count != null ? count.intValue() : 1;
                    result = intValue != 0 ? Integer.valueOf(intValue + 1) : element;
                }
                return result;
            case 8:
                // Keeps a u_2 that was already found. Otherwise it takes the current element if it
                // is a u_2, else null, so the fold yields the first u_2 met, or null.
                ThreadContextElement found = (ThreadContextElement) first;
                CoroutineContext.Element element1 = (CoroutineContext.Element) second;
                if (found != null) {
                    element1 = found;
                } else if (!(element1 instanceof ThreadContextElement)) {
                    element1 = null;
                }
                return (ThreadContextElement) element1;
            case 10:
                String acc3 = (String) first;
                CoroutineContext.Element element3 = (CoroutineContext.Element) second;
                Intrinsics.checkNotNullParameter(acc3, "acc");
                Intrinsics.checkNotNullParameter(element3, "element");
                // A zero-length accumulator gets no leading separator, so elements A then B give
                // A, B.
                return acc3.length() == 0 ? element3.toString() : acc3 + ", " + element3;
            default:
                // adds an element to a context, keeping the interceptor last
                CoroutineContext acc4 = (CoroutineContext) first;
                CoroutineContext.Element element4 = (CoroutineContext.Element) second;
                // If the y result is r9.i.a, the element is returned alone. Otherwise any
                // interceptor found under r9.d_2.a is split out with y and rebuilt together with
                // the element and the rest. With no interceptor, the element is simply paired with
                // the remainder.
                CoroutineContext combined = element4;
                Intrinsics.checkNotNullParameter(acc4, "acc");
                Intrinsics.checkNotNullParameter(combined, "element");
                CoroutineContext removed = acc4.minusKey(element4.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (removed != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = removed.get(interceptorKey);
                    if (interceptor == null) {
                        combined = new CombinedContext(removed, element4);
                    } else {
                        CoroutineContext left = removed.minusKey(interceptorKey);
                        if (left == empty) {
                            combined = new CombinedContext(combined, interceptor);
                        } else {
                            combined = new CombinedContext(new CombinedContext(left, element4), interceptor);
                        }
                    }
                }
                return combined;
        }
    }
}
