/*
 * Connection listener of BillingManager: once connected it loads the one-time products and then the
 * subscriptions, and the in-app purchases and then the subscription purchases.
 */
package adapters;

import app.billing.BillingManager;
import app.billing.SubscriptionQueryListener;

import java.util.ArrayList;

import playbilling.BillingClientStateListener;
import playbilling.BillingResult;

public final class UndoRedoCallback implements BillingClientStateListener {
    public final BillingManager manager;

    public UndoRedoCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.responseCode != 0) {
            return;
        }
        ArrayList inApps = new ArrayList<>(manager.inAppNonConsumes);
        inApps.addAll(manager.inAppsConsume);
        BillingManager.queryProductDetails(manager, manager.billingClient, "inapp", inApps, new SubscriptionQueryListener(new ArrayList(), manager));
        BillingManager.queryPurchases(manager, manager.billingClient, "inapp", new SubscriptionQueryListener(manager, new ArrayList()));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
