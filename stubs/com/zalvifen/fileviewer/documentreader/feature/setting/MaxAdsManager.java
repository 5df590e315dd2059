/*
 * Stand-in for the app's AppLovin MAX ad manager (the MAX SDK is not served): native ads are never
 * preloaded, as when no ad fills, so the settings screen carries on without one.
 */
package com.zalvifen.fileviewer.documentreader.feature.setting;

import android.content.Context;

public final class MaxAdsManager {
    public static final MaxAdsManager INSTANCE = new MaxAdsManager();

    private MaxAdsManager() {
    }

    public static void preloadNativeAd(Context context, String key) {
    }
}
