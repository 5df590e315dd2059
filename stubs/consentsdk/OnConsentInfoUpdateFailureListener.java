/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentInformation.OnConsentInfoUpdateFailureListener.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package consentsdk;

import consent.ConsentError;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentError formError);
}
