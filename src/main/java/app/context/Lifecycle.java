/*
 * The application context module: holds the context that the singleton services are built with.
 */
package app.context;

import android.content.Context;

public final class Lifecycle {
    public final Context context;

    public Lifecycle(Context context, boolean unused) {
        this.context = context;
    }
}
