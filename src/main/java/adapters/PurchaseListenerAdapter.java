/*
 * Billing listener by kind: 3 takes purchase updates for a BillingManager and runs PurchaseUpdateJob
 * on the main thread; 4 hands queried product details to a ProductDetailsListener.
 */
package adapters;

import app.billing.BillingManager;
import app.billing.ProductDetailsListener;
import app.billing.PurchaseUpdateJob;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import playbilling.BillingResult;
import playbilling.ProductDetailsResponseListener;
import playbilling.PurchasesUpdatedListener;

/**
 * One listener type serves two billing callbacks, and each callback casts target to the type it
 * needs.
 */
public final class PurchaseListenerAdapter implements PurchasesUpdatedListener, ProductDetailsResponseListener {
    public final int kind;
    public final Object target;

    /**
     * Nothing in this class reads kind, so target alone decides what each callback can do.
     */
    public PurchaseListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a BillingManager here, or the cast fails before anything is launched.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Each update starts its own coroutine in a new scope on the main dispatcher, so
        // PurchaseUpdateJob runs on the main thread. The billing result and the purchase list are
        // passed through unchanged.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseUpdateJob((BillingManager) target, billingResult, purchases, null));
    }

    /**
     * Target must be a ProductDetailsListener here, and only the details list reaches it.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        ((ProductDetailsListener) target).onProductDetails(productDetailsList);
    }
}
