/*
 * Stand-in for Google Mobile Ads (not served by any registry here): InterstitialAdLoadCallback.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adcallback;

import adsdk.AdLoadFailure;

public abstract class AdLoadCallbackBase {
    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(AdLoadFailure loadAdError) {
    }
}
