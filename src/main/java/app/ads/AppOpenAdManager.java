/*
 * Shows an app-open ad each time the process lifecycle reaches ON_START, except while a
 * SplashMainActivity is the current activity. Activity callbacks keep currentActivity up to date.
 * loadAd starts a request whose callback fills loadedAd and loadTime, and isAdAvailable decides
 * whether that ad is fresh enough and allowed. Each start either loads or shows, never both, so an
 * ad loaded at one start can only be shown at a later start.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import adrequest.RequestOptions;
import adrequest.AdLoadRequest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity;
import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.m6_2;

import java.util.Date;

import common.ViewBindings;
import app.prefs.PrefsStore;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final App app;
    public m6_2 loadedAd;
    public long loadTime;
    public AppOpenAdLoadCallback loadCallback;
    public final PrefsStore settings;
    public Activity currentActivity;

    /**
     * Registration happens here, so every new instance adds another set of activity callbacks and
     * another lifecycle observer, and each one reacts to every start.
     */
    public AppOpenAdManager() {
        App instance = App.instance;
        this.app = App.instance;
        this.settings = App.instance.getSharedPref();
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Only a held, available ad blocks a new request. A load still in flight is not tracked, so
     * each call before it completes issues another request and replaces loadCallback.
     */
    public final void loadAd() {
        String id;
        if (isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAdLoadCallback(this);
        RequestOptions request = new RequestOptions(3);
        AdLoadRequest adRequest = new AdLoadRequest(request);
        App app = this.app;
        id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AppOpenAdLoadCallback cb = this.loadCallback;
        Intrinsics.checkNotNull(cb);
        m6_2.a(app, id, adRequest, cb);
    }

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // 4 * 3600000 ms is 14,400,000 ms. An ad loaded at time T is usable while now − T <
        // 14,400,000, so at exactly four hours it has expired. canShowAds is checked only after
        // the age test passes.
        if (loadedAd != null && new Date().getTime() - this.loadTime < 4 * 3600000L) {
            App instance = App.instance;
            if (App.instance.canShowAds()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears the reference when any activity is destroyed, even one that is not current. Until
        // another activity starts or resumes, onStart sees null and shows nothing.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Set on both resume and start so that currentActivity always holds the most recently
        // resumed or started activity.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // On the splash screen this handler neither loads nor shows an ad.
        if (this.currentActivity instanceof SplashMainActivity) {
            return;
        }

        Log.d("hehehehehe", "showAdIfAvailable: " + isAdAvailable() + " + " + ViewBindings.isOpenAdEnabled());

        // Both the freshness check and the ViewBindings flag must pass. If only the flag fails
        // while a fresh ad is held, loadAd is still called and returns at once, because
        // isAdAvailable is true.
        if (!isAdAvailable() || !ViewBindings.isOpenAdEnabled()) {
            loadAd();
            return;
        }

        d_2 fullScreenContentCallback = new d_2(1, this);
        Activity activity = this.currentActivity;
        if (activity != null) {
            m6_2 ad = this.loadedAd;
            if (ad != null) {
                // The content callback is attached before the ad is shown so it sees the show's
                // events. With no current activity the ad stays held for a later start.
                ad.b.a = fullScreenContentCallback;
            }
            if (ad != null) {
                ad.b(activity);
            }
        }
    }
}
