/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentForm.OnConsentFormDismissedListener.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package consentsdk;

import consent.ConsentError;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(ConsentError formError);
}
