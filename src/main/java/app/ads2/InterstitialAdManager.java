/*
 * Keeps one interstitial ad in static fields and decides when to load and show it.
 * loadInterstitial sets isLoading and hands a new InterstitialAdLoadCallback to the load call;
 * that callback later stores the ad, clears the flag and records the load time. showInterstitial
 * shows the stored ad only if it is under an hour old and the activity allows it. Otherwise it
 * notifies the callback, drops the ad and starts a new load.
 */
package app.ads2;

import adformat.InterstitialAdHandle;
import adsdk.AdLoadRequest;
import adsdk.AdLoadRequestBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.xa_2;

import common.ViewBindings;
import app.prefs.PrefsUtils;

/**
 * Loads and presents interstitial ads across the application.
 */
public final class InterstitialAdManager
{
    /**
     * The currently loaded interstitial ad instance, or null if not available.
     */
    public static xa_2 interstitialAd;
    
    /**
     * Callback to notify when the ad flow is finished or the ad is not shown.
     */
    public static InterstitialCallback callback;
    
    /**
     * Flag to track whether an ad load is in progress.
     */
    public static boolean isLoading;
    
    /**
     * Built once in the static block and reused for every load request.
     */
    public static final AdLoadRequest adRequest;
    
    static
    {
        AdLoadRequestBuilder builder = new AdLoadRequestBuilder(3);
        adRequest = new AdLoadRequest(builder);
    }
    
    /**
     * Checks if an interstitial ad is loaded and was loaded less than an hour ago.
     */
    public static boolean isAdAvailable()
    {
        if (interstitialAd != null)
        {
            long currentTimeMillis = System.currentTimeMillis();
            App app = App.instance;
            // A missing load time defaults to now, so the difference is near zero and the ad
            // counts as fresh; loaded 30 minutes ago gives 1,800,000 ms, under 3,600,000, while 61
            // minutes gives 3,660,000 and fails.
            if (currentTimeMillis - App.instance.getSharedPref().preferences.getLong("interstitial_ad_loaded", System.currentTimeMillis())
                    < 3600000L)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Preloads an interstitial ad if conditions are met.
     *
     * @param context The context used to load the ad.
     */
    public static void loadInterstitial(Context context)
    {
        App app = App.instance;
        // A load starts only when no ad is stored and none is loading, besides the three c2_2
        // conditions, so repeated calls while a load is pending do nothing.
        if (!App.instance.getSharedPref().isPremium() && !App.instance.getDebugFlag() && !isLoading && interstitialAd == null && App.instance.canShowAds())
        {
            // Set before calling load, so further calls are rejected until
            // InterstitialAdLoadCallback clears it.
            isLoading = true;
            xa_2 currentAd = interstitialAd;
            if (currentAd != null)
            {
                currentAd.b(null);
            }
            InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback();
            InterstitialAdHandle.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, loadCallback);
        }
    }
    
    /**
     * Shows the interstitial ad if available and valid; otherwise notifies the callback and starts a new load.
     *
     * @param activity The activity for displaying the ad.
     * @param adCallback A callback notified when no ad is shown.
     * @param isNowSplashScreen When true the ad is skipped.
     * @param defaultMask Bit 4 set means isNowSplashScreen takes its default value false.
     */
    public static void showInterstitial(Activity activity, InterstitialCallback adCallback, boolean isNowSplashScreen, int defaultMask)
    {
        // Bit value 4 forces skipAd to false whatever the argument is; for example (true, 4) goes
        // on to the checks below while (true, 0) skips.
        boolean skipAd = (defaultMask & 4) != 0 ? false : isNowSplashScreen;
        // Stored before any branch, so the paths below that read callback get this same instance.
        callback = adCallback;
        
        if (skipAd)
        {
            adCallback.onAdFinished();
            return;
        }
        
        // When this flag is off, no ad is shown and no load is started.
        if (!ViewBindings.showInterstitialAd)
        {
            adCallback.onAdFinished();
            return;
        }
        
        //nếu có inter ad và còn hiệu lực
        if (interstitialAd != null)
        {
            long currentTimeMillis = System.currentTimeMillis();
            App app = App.instance;
            if (currentTimeMillis - App.instance.getSharedPref().preferences.getLong("interstitial_ad_loaded", System.currentTimeMillis())
                    < 3600000L)
            {
                // If the activity cannot show an ad, the stored ad is kept and only the callback
                // is notified, with no reload.
                if (ViewBindings.canShowAd(activity))
                {
                    // The display time is saved before showing; on this path onAdFinished is not
                    // called here, and the callback only stays in the static field.
                    PrefsUtils.putLong(App.instance.getSharedPref().preferences, "interstitial_display", System.currentTimeMillis());
                    xa_2 currentAd = interstitialAd;
                    if (currentAd != null)
                    {
                        currentAd.b(new d_2(2, activity));
                    }
                    xa_2 adToShow = interstitialAd;
                    adToShow.c(activity); //show inter ad trong activity đg đứng
                    if (interstitialAd != null && activity instanceof ViewDocumentActivity)
                    {
                        // count how often an interstitial was shown from the document viewer
                        SharedPreferences prefs = App.instance.getSharedPref().preferences;
                        // A missing count starts at 0, and apply writes the increment
                        // asynchronously.
                        long shownCount = prefs.getLong("time_show_inter_ads", 0L);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("time_show_inter_ads", shownCount + 1L);
                        editor.apply();
                        return;
                    }
                }
                else
                {
                    InterstitialCallback currentCallback = callback;
                    if (currentCallback != null)
                    {
                        currentCallback.onAdFinished();
                    }
                }
                return;
            }
        }
        // Reached with no ad, or one at least an hour old; clearing it is needed because
        // loadInterstitial refuses to load while interstitialAd is non-null.
        interstitialAd = null;
        InterstitialCallback currentCallback = callback;
        if (currentCallback != null)
        {
            currentCallback.onAdFinished();
        }
        loadInterstitial(activity);
    }
}
