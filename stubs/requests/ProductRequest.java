/*
 * Stand-in for Google Play Billing (not served by any registry here): QueryProductDetailsParams.Product.Builder.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package requests;

public class ProductRequest {
    public String productId;
    public String productType;
}
