/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingClientImpl (the client used when a receiver can be registered).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import android.content.Context;

import options.PendingPurchasesOption;

public class BillingClientImpl extends BillingClient {
    public BillingClientImpl(PendingPurchasesOption option, Context context, PurchasesUpdatedListener listener) {
        super(option, context, listener);
    }

    public BillingClientImpl(PendingPurchasesOption option, Context context) {
        super(option, context);
    }
}
