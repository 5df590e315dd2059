/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingFlowParams.ProductDetailsParams.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import http.HttpResponse;

public class ProductDetailsParamsItem {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParamsItem(HttpResponse builder) {
        this.productDetails = (ProductDetails) builder.productDetails;
        this.offerToken = (String) builder.offerToken;
    }
}
