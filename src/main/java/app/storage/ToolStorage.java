/*
 * The app-wide store of the document tools, one per process: the singleton component creates it
 * once, under lock, with the application context.
 */
package app.storage;

import android.content.Context;

public final class ToolStorage {
    public static final Object lock = new Object();
    public static volatile ToolStorage instance;

    public final Context context;

    public ToolStorage(Context context) {
        this.context = context;
    }
}
