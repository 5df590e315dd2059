/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingFlowParams.SubscriptionUpdateParams.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package subscriptions;

public class SubscriptionUpdateBuilder {
    public SubscriptionUpdateBuilder(int kind) {
    }
}
