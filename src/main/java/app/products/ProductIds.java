/*
 * The product ids that BillingManager queries and buys: the subscriptions (monthly, annual and the
 * 25 % annual discount) and the one-time products, of which the app sells none.
 */
package app.products;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProductIds {
    public static final ArrayList subs = new ArrayList<>(Arrays.asList("premium_user_monthly_new", "premium_user_annual_new", "annual_discount_25_new"));
    public static final ArrayList inAppNonConsumes = new ArrayList<>();
    public static final ArrayList inAppsConsume = new ArrayList<>();

    private ProductIds() {
    }
}
