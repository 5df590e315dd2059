/*
 * Stand-in for Google Play Billing (not served by any registry here): QueryProductDetailsParams.Product.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import requests.ProductRequest;

public class ProductParams {
    public final String productId;
    public final String productType;

    public ProductParams(ProductRequest request) {
        this.productId = request.productId;
        this.productType = request.productType;
    }
}
