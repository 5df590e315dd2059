/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): ConsentInformation.OnConsentInfoUpdateSuccessListener.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package consentsdk;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
