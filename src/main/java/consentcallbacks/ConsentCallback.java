/*
 * Success listener of the splash screen's consent information update: hands on to the splash
 * screen's LoadDoneHandler.
 */
package consentcallbacks;

import consentsdk.OnConsentInfoUpdateSuccessListener;

import loading.LoadDoneHandler;

public final class ConsentCallback implements OnConsentInfoUpdateSuccessListener {
    public final Object owner;
    public final int kind;
    public final LoadDoneHandler handler;

    public ConsentCallback(Object owner, int kind, LoadDoneHandler handler) {
        this.owner = owner;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        handler.onLoadDone();
    }
}
