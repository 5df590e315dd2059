/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingResult (response code and debug message).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

public class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
