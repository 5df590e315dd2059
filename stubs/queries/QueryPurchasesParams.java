/*
 * Stand-in for Google Play Billing (not served by any registry here): QueryPurchasesParams.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package queries;

import playbilling.QueryPurchasesParamsBuilder;

public class QueryPurchasesParams {
    public final String productType;

    public QueryPurchasesParams(QueryPurchasesParamsBuilder builder) {
        this.productType = builder.productType;
    }
}
