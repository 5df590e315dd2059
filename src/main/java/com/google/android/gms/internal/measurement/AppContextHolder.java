/*
 * The application context for code that has none, and the app's locale: App.onCreate stores both
 * here, and every screen's context is given that locale.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.Locale;

public final class AppContextHolder {
    public static Context context;
    public static Locale locale = Locale.getDefault();

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }
}
