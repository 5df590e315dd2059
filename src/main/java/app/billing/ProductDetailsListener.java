/*
 * Callback that receives the product details list a query returns.
 */
package app.billing;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetails(List productDetails);
}
