/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's ordering of the products of a flow.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import java.util.Comparator;

public class ProductDetailsComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}
