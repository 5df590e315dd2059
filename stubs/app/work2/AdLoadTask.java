/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's timeout task of a purchases query.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package app.work2;

import java.util.ArrayList;

import playbilling.BillingClient;
import playbilling.BillingResults;
import playbilling.PurchasesResponseListener;

public class AdLoadTask implements Runnable {
    private final PurchasesResponseListener listener;

    public AdLoadTask(BillingClient client, int kind, PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(BillingResults.serviceTimeout, new ArrayList<>());
    }
}
