/*
 * Stand-in for Google Play Billing (not served by any registry here): the acknowledge listener (AcknowledgePurchaseResponseListener).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
