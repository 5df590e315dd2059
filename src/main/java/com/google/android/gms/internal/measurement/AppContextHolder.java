/*
 * The application context for code that has none: App.onCreate stores itself here.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }
}
