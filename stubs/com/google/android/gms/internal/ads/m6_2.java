/*
 * Stand-in for Google Mobile Ads (not served by any registry here): AppOpenAd: a(...) loads, b(activity) shows, field b holds the content callback.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.internal.ads;

import adload.AdLoadListener;
import adrequest.AdLoadRequest;

import android.app.Activity;
import android.content.Context;

public class m6_2 {
    public final ContentCallbackHolder b = new ContentCallbackHolder();

    public static void a(Context context, String adUnitId, AdLoadRequest request, AdLoadListener callback) {
        AdLoads.failLater(() -> callback.onAdFailedToLoad(new H7_2(AdLoads.ERROR_CODE_NO_FILL, AdLoads.NO_FILL, AdLoads.DOMAIN)));
    }

    public void b(Activity activity) {
    }
}
