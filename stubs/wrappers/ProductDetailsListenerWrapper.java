/*
 * Stand-in for Google Play Billing (not served by any registry here): QueryProductDetailsParams.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package wrappers;

import java.util.List;

import playbilling.QueryProductDetailsBuilder;

public class ProductDetailsListenerWrapper {
    public final List productList;

    public ProductDetailsListenerWrapper(QueryProductDetailsBuilder builder) {
        this.productList = builder.productList;
    }
}
