/*
 * Hands the answer of one purchases query to the PurchasesListener that asked for it.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import playbilling.BillingClient;
import playbilling.BillingResult;
import playbilling.PurchasesResponseListener;

public final class PurchasesQueryCallback implements PurchasesResponseListener {
    public final BillingManager manager;
    public final BillingClient client;
    public final PurchasesListener listener;

    /**
     * kind is dropped; manager and client are stored but not read in this class.
     */
    public PurchasesQueryCallback(BillingManager manager, BillingClient client, PurchasesListener listener, int kind) {
        this.manager = manager;
        this.client = client;
        this.listener = listener;
    }

    /**
     * The response code is not checked, so the listener gets the list whatever the result. It
     * receives a new ArrayList copy rather than the list passed in.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        listener.onPurchases(new ArrayList(purchases));
    }
}
