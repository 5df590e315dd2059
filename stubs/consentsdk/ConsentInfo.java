/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentInformation: canRequestAds() is false, b() (the status) is NOT_REQUIRED.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package consentsdk;

import android.app.Activity;
import android.content.Context;

import consent.ConsentError;

import requests.ContentInfoBuilder;

public class ConsentInfo {
    public final Object lock = new Object();
    public boolean updateRequested;
    public ContentInfoBuilder requestParameters;
    public final ConsentDispatcher dispatcher = new ConsentDispatcher();

    public ConsentInfo(Context context) {
    }

    public boolean canRequestAds() {
        return false;
    }

    public boolean canShowAds() {
        return canRequestAds();
    }

    public void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new ConsentError(1, "Privacy options form is not required."));
    }

    public q6.d_2 b() {
        return updateRequested ? q6.d_2.NOT_REQUIRED : q6.d_2.UNKNOWN;
    }
}
