/*
 * Last step of BillingManager's purchases query: adds the subscription purchases to those found so
 * far, marks the purchases loaded and tells the listeners on the main thread.
 */
package dialogs;

import app.billing.BillingManager;
import app.billing.ListenerNotifyJob;
import app.billing.LoadState;
import app.billing.PurchasesListener;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SnapDialogListener implements PurchasesListener {
    public final ArrayList items;
    public final BillingManager manager;

    public SnapDialogListener(ArrayList items, int kind, BillingManager manager) {
        this.items = items;
        this.manager = manager;
    }

    @Override
    public void onPurchases(ArrayList purchases) {
        items.addAll(purchases);
        manager.purchaseInfos = items;
        manager.loadState = LoadState.LOADED;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenerNotifyJob(manager, items, null, 1));
    }
}
