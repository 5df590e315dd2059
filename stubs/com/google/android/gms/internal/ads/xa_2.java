/*
 * Stand-in for Google Mobile Ads (not served by any registry here): the loaded InterstitialAd: b(callback) sets the content callback, c(activity) shows.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.internal.ads;

import adformat.InterstitialAdHandle;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class xa_2 extends InterstitialAdHandle {
    public FullScreenContentCallback contentCallback;

    public void b(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void c(Activity activity) {
    }
}
