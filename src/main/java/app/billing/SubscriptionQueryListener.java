/*
 * Accumulates query results in one shared list and starts the next query when one finishes.
 * Purchases it receives are added, followed by a "subs" purchases query handled by
 * SnapDialogListener. Product details are wrapped in ProductInfo and added, followed by a "subs"
 * details query for the manager's subs ids, handled by SqlOpener. Both next steps receive the same
 * list, so results pile up in one collection.
 */
package app.billing;

import dialogs.SnapDialogListener;

import kotlin.jvm.internal.Intrinsics;

import playbilling.BillingClient;
import playbilling.ProductDetails;

import sqlite.SqlOpener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionQueryListener implements ProductDetailsListener, PurchasesListener {
    public final BillingManager manager;
    public final ArrayList items;

    /**
     * The two constructors differ only in argument order.
     */
    public SubscriptionQueryListener(ArrayList arrayList, BillingManager billingManager) {
        this.items = arrayList;
        this.manager = billingManager;
    }

    @Override
    public void onPurchases(ArrayList purchases) {
        ArrayList arrayList = this.items;
        arrayList.addAll(purchases);
        BillingManager billingManager = this.manager;
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        BillingManager.queryPurchases(billingManager, billingClient, "subs", new SnapDialogListener(arrayList, 3, billingManager));
    }

    @Override
    public void onProductDetails(List productDetails) {
        Iterator it = productDetails.iterator();
        ArrayList arrayList = this.items;
        while (it.hasNext()) {
            arrayList.add(new ProductInfo((ProductDetails) it.next()));
        }
        BillingManager billingManager = this.manager;
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // When subs is empty, queryProductDetails answers at once with an empty list, without
        // calling the client.
        BillingManager.queryProductDetails(billingManager, billingClient, "subs", billingManager.subs, new SqlOpener(billingManager, arrayList));
    }

    public SubscriptionQueryListener(BillingManager billingManager, ArrayList arrayList) {
        this.manager = billingManager;
        this.items = arrayList;
    }
}
