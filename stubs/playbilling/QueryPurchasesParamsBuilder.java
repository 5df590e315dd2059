/*
 * Stand-in for Google Play Billing (not served by any registry here): QueryPurchasesParams.Builder.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

public class QueryPurchasesParamsBuilder {
    public String productType;
}
