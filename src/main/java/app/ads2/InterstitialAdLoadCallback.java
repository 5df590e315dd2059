/*
 * Receives the outcome of the load started by InterstitialAdManager.loadInterstitial and writes it
 * into that manager's static state, clearing isLoading on both success and failure.
 */
package app.ads2;

import adcallback.AdLoadCallbackBase;
import adformat.InterstitialAdHandle;
import adsdk.AdLoadFailure;

import com.zalvifen.fileviewer.documentreader.App;
import com.google.android.gms.internal.ads.xa_2;

import app.prefs.PrefsUtils;

//đây là callback tiếp nhận kq yc load của InterstitialAdManager
public final class InterstitialAdLoadCallback extends AdLoadCallbackBase
{
    public InterstitialAdLoadCallback()
    {
    }
    
    @Override
    public final void onAdLoaded(Object _interstitialAd)
    {
        InterstitialAdHandle interstitialAd = (InterstitialAdHandle) _interstitialAd;
        App app = App.instance;
        // The load time stored here is what the manager's one-hour freshness check reads back.
        PrefsUtils.putLong(App.instance.getSharedPref().preferences, "interstitial_ad_loaded", System.currentTimeMillis());
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.interstitialAd = (xa_2) interstitialAd;
    }
    
    @Override
    public final void onAdFailedToLoad(AdLoadFailure loadAdError)
    {
        // Only the flag is cleared and interstitialAd keeps its value, so a later loadInterstitial
        // call can retry.
        InterstitialAdManager.isLoading = false;
    }
}
