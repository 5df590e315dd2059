/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's purchases query task: it answers no purchases.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package requests;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import playbilling.BillingClient;
import playbilling.PurchasesResponseListener;

public class QueryPurchasesCallable implements Callable {
    private final BillingClient client;
    private final String productType;
    private final PurchasesResponseListener listener;

    public QueryPurchasesCallable(BillingClient client, String productType, PurchasesResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.getHandler().post(() -> listener.onQueryPurchasesResponse(client.getConnectionResult(), new ArrayList<>()));
        return null;
    }
}
