/*
 * Stand-in for Google Play Billing (not served by any registry here): PendingPurchasesParams.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package options;

public class PendingPurchasesOption {
    public PendingPurchasesOption(int kind) {
    }
}
