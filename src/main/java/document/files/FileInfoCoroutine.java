/*
 * Runs one of three content-resolver queries for a uri as a suspendable block that takes two
 * arguments. The state given at construction picks the query and is carried into every instance
 * that create makes. invoke builds a fresh instance through create and runs invokeSuspend on it.
 * Every branch first rethrows any failure carried in the incoming result, then queries through the
 * resolver returned by AppContextHolder.getContext(). Case 1 also reads the shared DocumentIndex.allFiles list, so
 * its answer depends on what the index has loaded so far.
 */
package document.files;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;
import android.net.Uri;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.google.android.gms.internal.measurement.AppContextHolder;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

/**
 * Looks up data for a content uri: state 0 reads the display name, state 1 finds the
 * indexed file with the same data path, any other state reads the data path.
 */
public final class FileInfoCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * 0 and 1 pick their own branches. create maps any other value to 2, which falls into the
     * default branch.
     */
    private final int state;
    private final Uri uri;

    public FileInfoCoroutine(Uri uri,
            Continuation completion, int state) {
        super(2, completion);
        this.state = state;
        this.uri = uri;
    }

    /**
     * All three cases do the same thing. The scope is passed to create, which ignores it, so only
     * the completion and this instance's state and uri carry over.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (state) {
            case 0:
                return ((FileInfoCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FileInfoCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FileInfoCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies uri and state into a new instance bound to the given completion. The value argument
     * is ignored.
     */
    @Override public final Continuation create(Object value,
            Continuation completion) {
        switch (state) {
            case 0:
                return new FileInfoCoroutine(uri, completion, 0);
            case 1:
                return new FileInfoCoroutine(uri, completion, 1);
            default:
                return new FileInfoCoroutine(uri, completion, 2);
        }
    }

    @Override public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // A null projection returns all columns, and the display name is then looked up by
                // column name.
                Cursor cursor = AppContextHolder.getContext().getContentResolver().query(uri,
                        null, null, null, null, null);
                String displayName = "";
                if (cursor != null) {
                    try {
                        // If the column is missing or reading it throws, the inner catch swallows
                        // the error and the empty default is returned. A null cursor or a query
                        // with no rows also returns the default.
                        if (cursor.moveToFirst()) {
                            try {
                                String string = cursor.getString(
                                        cursor.getColumnIndexOrThrow("_display_name"));
                                Intrinsics.checkNotNull(string);
                                displayName = string;
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(cursor, t);
                        }
                    }
                    cursor.close();
                }
                return displayName;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                DocFile docFile = null;
                Cursor cursor = null;
                try {
                    String[] projection = new String[]{"_data"};
                    cursor = AppContextHolder.getContext().getContentResolver().query(uri,
                            projection, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        String s = cursor.getString(columnIndex);
                        ArrayList arrayList = DocumentIndex.allFiles;
                        int size = arrayList.size();
                        int i = 0;
                        // The loop never stops early, so when several indexed files share the path
                        // the last one wins. For entries with paths a, b, a and s equal to a, the
                        // third entry is returned.
                        while (i < size) {
                            DocFile file = (DocFile) arrayList.get(i);
                            i++;
                            if (Intrinsics.areEqual(file.getPath(), s)) {
                                docFile = file;
                            }
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return docFile;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Starts from the uri's own path as the fallback, which is returned unchanged if
                // the cursor is null or has no rows.
                Uri uri = this.uri;
                String path = uri.getPath();
                String[] column = new String[]{"_data"};
                Cursor cursor2 = AppContextHolder.getContext().getContentResolver().query(uri,
                        column, null, null, null);
                if (cursor2 != null) {
                    try {
                        // Every row overwrites path, so with several rows the last row's _data
                        // value is returned.
                        while (cursor2.moveToNext()) {
                            path = cursor2.getString(cursor2.getColumnIndex(column[0]));
                        }
                        cursor2.close();
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(cursor2, t);
                        }
                    }
                    cursor2.close();
                }
                return path;
            }
        }
    }
}
