/*
 * Stand-in for Google Play Billing (not served by any registry here): the purchases query listener (PurchasesResponseListener).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);
}
