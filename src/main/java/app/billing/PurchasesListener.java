/*
 * Callback that receives the list of purchases a query collects.
 */
package app.billing;

import java.util.ArrayList;

public interface PurchasesListener {
    void onPurchases(ArrayList purchases);
}
