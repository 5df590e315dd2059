/*
 * Runs when the splash screen's consent information update has ended, whether it succeeded or
 * failed: once consent allows ad requests, mobile ads are started (once).
 */
package loading;

import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity;

public final class LoadDoneHandler {
    public final SplashMainActivity activity;

    public LoadDoneHandler(SplashMainActivity activity) {
        this.activity = activity;
    }

    public void onLoadDone() {
        if (!activity.consentShown && activity.getGoogleMobileAdsConsentManager().canRequestAds()) {
            activity.consentShown = true;
            activity.getGoogleMobileAdsConsentManager().initializeMobileAds(activity);
        }
    }
}
