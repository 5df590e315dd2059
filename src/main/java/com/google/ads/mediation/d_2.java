/*
 * The app's full-screen content callback for its three ad kinds: 1 the app-open ad of an
 * AppOpenAdManager, 2 the interstitial shown on an activity, 3 the rewarded ad of a ConsentRequest.
 * When the ad closes or cannot show, the held ad is dropped (app-open: a new one is loaded) and
 * the waiting screen is told that the ad is over.
 */
package com.google.ads.mediation;

import app.ads.AppOpenAdManager;
import app.ads2.InterstitialAdManager;
import app.ads2.InterstitialCallback;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.H7_2;

import consent.ConsentRequest;

import rewarded.RewardedAdCallback;

public final class d_2 extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adOver();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(H7_2 adError) {
        adOver();
    }

    private void adOver() {
        switch (kind) {
            case 1:
                AppOpenAdManager manager = (AppOpenAdManager) target;
                manager.loadedAd = null;
                manager.loadAd();
                return;
            case 2:
                InterstitialAdManager.interstitialAd = null;
                InterstitialCallback callback = InterstitialAdManager.callback;
                if (callback != null) {
                    callback.onAdFinished();
                }
                return;
            default:
                ConsentRequest request = (ConsentRequest) target;
                request.rewardedAd = null;
                ((RewardedAdCallback) request.listener).onAdDismissed();
        }
    }
}
