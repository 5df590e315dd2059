/*
 * Stand-in for Google Play Billing (not served by any registry here): the connection state listener (BillingClientStateListener).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
