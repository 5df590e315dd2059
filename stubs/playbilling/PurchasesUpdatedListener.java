/*
 * Stand-in for Google Play Billing (not served by any registry here): the purchases-updated listener (PurchasesUpdatedListener).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
