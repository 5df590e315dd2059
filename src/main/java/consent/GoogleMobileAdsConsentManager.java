/*
 * Holds the app's consent information and starts mobile ads once consent allows ad requests.
 * showPrivacyConsentForm hands the privacy-options form's result to the listener.
 */
package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import consentsdk.ConsentInfo;
import consentsdk.OnConsentFormDismissedListener;

public final class GoogleMobileAdsConsentManager {
    public final ConsentInfo consentInformation;
    private boolean mobileAdsInitialized;

    public GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = new ConsentInfo(context);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void initializeMobileAds(Activity activity) {
        if (mobileAdsInitialized || !consentInformation.canRequestAds()) {
            return;
        }
        mobileAdsInitialized = true;
        MobileAds.initialize(activity);
    }

    public void showPrivacyConsentForm(Activity activity, OnConsentFormDismissedListener listener) {
        consentInformation.showPrivacyOptionsForm(activity, listener);
    }
}
