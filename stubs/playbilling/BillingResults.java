/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's fixed results.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

public final class BillingResults {
    public static final BillingResult ok = new BillingResult(0, "");
    public static final BillingResult serviceDisconnected = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult serviceTimeout = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult billingUnavailable = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult productTypeError = new BillingResult(5, "Invalid product type.");

    private BillingResults() {
    }
}
