/*
 * Stand-in for Google Play Billing (not served by any registry here): the product details listener (ProductDetailsResponseListener).
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List productDetailsList);
}
