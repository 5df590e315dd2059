/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): the consent information update: it always succeeds.
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package consentsdk;

import android.app.Activity;

import requests.ContentInfoBuilder;

public class ConsentRequestTask implements Runnable {
    private final OnConsentInfoUpdateSuccessListener onSuccess;

    public ConsentRequestTask(ConsentDispatcher dispatcher, Activity activity, ContentInfoBuilder params, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure, int kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
