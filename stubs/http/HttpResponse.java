/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingFlowParams.ProductDetailsParams.Builder (the name is the code's).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package http;

public class HttpResponse {
    public Object productDetails;
    public Object offerToken;

    public HttpResponse(int kind) {
    }
}
