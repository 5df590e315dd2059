/*
 * Stand-in for Google Play Billing (not served by any registry here): QueryProductDetailsParams.Builder.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import java.util.List;

public class QueryProductDetailsBuilder {
    public List productList;
}
