/*
 * Bundles several single-argument functions behind one Function1, picked by the type given at
 * construction. Some cases serve small callbacks: ignoring a result, drawing a random number,
 * filtering a coroutine context element, and returning default settings after a data-store
 * corruption. Others read the database: advancing a statement, collecting an integer set, and
 * loading the favorite or recent tables newest first into lists. Every exception thrown inside
 * invoke is rethrown as is, checked ones included.
 */
package app.ui.dialog;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.CoroutineContext;

import database.SqliteConnection;
import database.SqliteStatement;

import kotlinx.coroutines.CoroutineDispatcher;

import entities.FileEvent;
import entities.RecentFileEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import sessions.SessionConfigDefaults;

import util.FragmentUtils;

public final class QueryMapper implements Function1 {
    /**
     * 0 to 7 select the cases below; every other value, 8 for example, reads the recent table.
     */
    public final int type;

    public QueryMapper(int i) {
        this.type = i;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to T is unchecked and erased, so this throws the original object. Callers infer
        // T as RuntimeException and need no throws clause.
        throw (T) exception;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    ((Boolean) obj).getClass();
                    return Unit.INSTANCE;
                case 1:
                    Intrinsics.checkNotNullParameter(obj, "it");
                    Random.Default.getClass();
                    // Adds 65536 to the draw, so a value in [0, 2147418112) becomes one in [65536,
                    // 2147483647]. The result never falls below 65536 and never overflows.
                    return Random.Default.nextInt(2147418112) + 65536;
                case 2:
                    CoroutineContext.Element coroutineContext = (CoroutineContext.Element) obj;
                    // Returns the element itself when it is a ContextDispatcher, and null for any
                    // other element.
                    return coroutineContext instanceof CoroutineDispatcher ? (CoroutineDispatcher) coroutineContext : null;
                case 3:
                    SqliteStatement sqliteStatement = (SqliteStatement) obj;
                    Intrinsics.checkNotNullParameter(sqliteStatement, "it");
                    // Advances the statement one row and reports whether a row was there.
                    return Boolean.valueOf(sqliteStatement.moveToNext());
                case 4:
                    SqliteStatement statement = (SqliteStatement) obj;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    SetBuilder iVar = new SetBuilder();
                    while (statement.moveToNext()) {
                        // Reads column 0 of each row as a long and narrows it to int. The set
                        // keeps only one copy of repeated values.
                        iVar.add(Integer.valueOf((int) statement.getLong(0)));
                    }
                    return SetsKt.build(iVar);
                case 5:
                    CorruptionException ex = (CorruptionException) obj;
                    Intrinsics.checkNotNullParameter(ex, "ex");
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                    // Logs the corruption as a warning and substitutes the empty defaults, so the
                    // failure does not propagate.
                    return SessionConfigDefaults.EMPTY;
                case 6:
                    SqliteConnection connection = (SqliteConnection) obj;
                    // Rows come back newest first. Column positions are looked up by name, so
                    // SELECT * works whatever the column order.
                    SqliteStatement statement2 = connection.prepare("SELECT * FROM favorite ORDER BY time DESC");
                    try {
                        int idxPath = FragmentUtils.getColumnIndex(statement2, "path");
                        int idxTime = FragmentUtils.getColumnIndex(statement2, "time");
                        ArrayList result = new ArrayList();
                        while (statement2.moveToNext()) {
                            String path;
                            String tmp;
                            // A NULL path stays null in the event rather than being skipped, so
                            // the list has one entry per row.
                            if (statement2.isNull(idxPath)) {
                                tmp = null;
                            } else {
                                tmp = statement2.getString(idxPath);
                            }
                            path = tmp;
                            long time = statement2.getLong(idxTime);
                            result.add(new FileEvent(path, time));
                        }
                        return result;
                    } finally {
                        // Closing in finally frees the statement even when reading a row throws.
                        statement2.close();
                    }
                case 7:
                    SqliteConnection connection2 = (SqliteConnection) obj;
                    // Selects only the path column, so index 0 is that column.
                    SqliteStatement statement3 = connection2.prepare("SELECT path FROM favorite ORDER BY time DESC");
                    try {
                        ArrayList result = new ArrayList();
                        while (statement3.moveToNext()) {
                            String path;
                            String tmp2;
                            if (statement3.isNull(0)) {
                                tmp2 = null;
                            } else {
                                tmp2 = statement3.getString(0);
                            }
                            path = tmp2;
                            result.add(path);
                        }
                        return result;
                    } finally {
                        statement3.close();
                    }
                default:
                    SqliteConnection connection3 = (SqliteConnection) obj;
                    // Same shape as the favorite query, but builds RecentEvent objects from the
                    // recent table.
                    SqliteStatement statement4 = connection3.prepare("SELECT * FROM recent ORDER BY time DESC");
                    try {
                        int idxPath2 = FragmentUtils.getColumnIndex(statement4, "path");
                        int idxTime2 = FragmentUtils.getColumnIndex(statement4, "time");
                        ArrayList result2 = new ArrayList();
                        while (statement4.moveToNext()) {
                            String path;
                            String tmp3;
                            if (statement4.isNull(idxPath2)) {
                                tmp3 = null;
                            } else {
                                tmp3 = statement4.getString(idxPath2);
                            }
                            path = tmp3;
                            long time = statement4.getLong(idxTime2);
                            result2.add(new RecentFileEvent(path, time));
                        }
                        return result2;
                    } finally {
                        statement4.close();
                    }
            }
        } catch (Throwable error) {
            // The throw makes the compiler see this branch end; rethrow itself never returns.
            throw rethrow(error);
        }
    }
}
