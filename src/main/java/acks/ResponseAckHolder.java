/*
 * Logs the answer to a purchase acknowledgement.
 */
package acks;

import android.util.Log;

import playbilling.AcknowledgePurchaseResponseListener;
import playbilling.BillingResult;

public final class ResponseAckHolder implements AcknowledgePurchaseResponseListener {
    /**
     * The kind argument is neither stored nor read, so every instance behaves the same.
     */
    public ResponseAckHolder(int kind) {
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only the response code is logged; nothing else in the result is read.
        Log.d("log_Acknowledge", "acknowledgePurchase: " + billingResult.responseCode);
    }
}
