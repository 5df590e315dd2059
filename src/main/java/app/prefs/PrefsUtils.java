/*
 * Small SharedPreferences helpers: each put writes one value and applies at once.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PrefsUtils {
    private PrefsUtils() {
    }

    /**
     * apply updates the in-memory value at once and writes it to disk in the background, so a read
     * right after this call already sees it.
     */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0L here and as "" in getString, so callers cannot tell an unset key
     * from a stored zero or empty string.
     */
    public static long getLong(SharedPreferences prefs, String key) {
        return prefs.getLong(key, 0L);
    }

    public static String getString(SharedPreferences prefs, String key) {
        return prefs.getString(key, "");
    }
}
