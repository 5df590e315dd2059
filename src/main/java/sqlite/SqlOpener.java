/*
 * Last step of BillingManager's product query: adds the subscriptions to the products found so far,
 * marks the products loaded and tells the listeners on the main thread.
 */
package sqlite;

import app.billing.BillingManager;
import app.billing.ListenerNotifyJob;
import app.billing.ProductDetailsListener;
import app.billing.ProductInfo;
import app.billing.SubsLoadState;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import playbilling.ProductDetails;

public final class SqlOpener implements ProductDetailsListener {
    public final BillingManager manager;
    public final ArrayList items;

    public SqlOpener(BillingManager manager, ArrayList items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void onProductDetails(List productDetails) {
        for (Object details : productDetails) {
            items.add(new ProductInfo((ProductDetails) details));
        }
        manager.productDetails = items;
        manager.subsLoadState = SubsLoadState.LOADED;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenerNotifyJob(manager, items, null, 0));
    }
}
