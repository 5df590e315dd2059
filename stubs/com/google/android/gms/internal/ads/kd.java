/*
 * Stand-in for Google Mobile Ads (not served by any registry here): RewardedAd: a(...) loads, b(activity, listener) shows, field c holds the content callback.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.internal.ads;

import action.DelayedAction;

import adrequest.AdLoadRequest;
import adrequest.RequestFailureListener;

import android.app.Activity;
import android.content.Context;

import loading.LoadCallback;

public class kd {
    public final ContentCallbackHolder c = new ContentCallbackHolder();

    public static void a(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        AdLoads.failLater(() -> callback.onFailedToLoad(new DelayedAction(AdLoads.ERROR_CODE_NO_FILL, AdLoads.NO_FILL, AdLoads.DOMAIN)));
    }

    public void b(Activity activity, RequestFailureListener listener) {
    }
}
