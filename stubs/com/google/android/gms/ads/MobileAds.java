/*
 * Stand-in for Google Mobile Ads (not served by any registry here): MobileAds.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
