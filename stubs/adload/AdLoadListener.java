/*
 * Stand-in for Google Mobile Ads (not served by any registry here): AppOpenAd.AppOpenAdLoadCallback.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adload;

import com.google.android.gms.internal.ads.H7_2;

public abstract class AdLoadListener {
    public void onAdLoaded(Object appOpenAd) {
    }

    public void onAdFailedToLoad(H7_2 loadAdError) {
    }
}
