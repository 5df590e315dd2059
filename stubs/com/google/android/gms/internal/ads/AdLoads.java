/*
 * Stand-in for Google Mobile Ads (not served by any registry here): the failure that every load reports.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoads {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String NO_FILL = "No ad config.";
    public static final String DOMAIN = "com.google.android.gms.ads";

    private AdLoads() {
    }

    public static void failLater(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
