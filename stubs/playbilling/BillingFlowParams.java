/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingFlowParams.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import java.util.ArrayList;
import java.util.List;

import subscriptions.SubscriptionUpdateBuilder;

public class BillingFlowParams {
    public boolean hasPackageName;
    public SubscriptionUpdateBuilder subscriptionUpdateParams;
    public ArrayList skuDetailsList;
    public List productDetailsParamsList;
}
