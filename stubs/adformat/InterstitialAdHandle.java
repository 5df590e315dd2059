/*
 * Stand-in for Google Mobile Ads (not served by any registry here): InterstitialAd with its static load.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adformat;

import adcallback.AdLoadCallbackBase;

import adsdk.AdLoadFailure;
import adsdk.AdLoadRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.AdLoads;

public abstract class InterstitialAdHandle {
    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadCallbackBase callback) {
        AdLoads.failLater(() -> callback.onAdFailedToLoad(new AdLoadFailure(AdLoads.ERROR_CODE_NO_FILL, AdLoads.NO_FILL, AdLoads.DOMAIN)));
    }
}
