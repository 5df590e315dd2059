/*
 * Stand-in for Google Mobile Ads (not served by any registry here): FullScreenContentCallback.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.H7_2;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(H7_2 adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
