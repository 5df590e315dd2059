/*
 * Receives a finished app-open ad load and stores the ad on the owning AppOpenAdManager, together
 * with the current epoch milliseconds as its load time, which the manager's freshness check
 * measures from.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import adload.AdLoadListener;

import com.google.android.gms.internal.ads.m6_2;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AdLoadListener {

    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The cast throws ClassCastException if any other object type is delivered here.
        m6_2 appOpenAd = (m6_2) obj;
        Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.loadedAd = appOpenAd;
        appOpenAdManager.loadTime = new Date().getTime();
    }
}
