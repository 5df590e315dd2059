/*
 * Stand-in for Google Play Billing (not served by any registry here): BillingClient. The connection succeeds; every query answers an empty list;
 * launchBillingFlow answers BILLING_UNAVAILABLE and never calls the purchases listener.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package playbilling;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ConsumeParams;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import options.PendingPurchasesOption;

import wrappers.ProductDetailsListenerWrapper;

public class BillingClient {
    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private boolean ready;

    public BillingClient(PendingPurchasesOption option, Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public BillingClient(PendingPurchasesOption option, Context context) {
        this(option, context, null);
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        // Always reports OK on the main thread without binding to the Play service, where the
        // library's setup can fail.
        handler.post(() -> listener.onBillingSetupFinished(BillingResults.ok));
    }

    public boolean isReady() {
        return ready;
    }

    public void logFailure(int reason, int operation, BillingResult result) {
    }

    public Handler getHandler() {
        return handler;
    }

    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public BillingResult getConnectionResult() {
        return ready ? BillingResults.ok : BillingResults.serviceDisconnected;
    }

    public static Future executeAsync(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        return executor.submit(callable);
    }

    public void queryProductDetailsAsync(ProductDetailsListenerWrapper params, ProductDetailsResponseListener listener) {
        // Answers an empty product list even when connected.
        handler.post(() -> listener.onProductDetailsResponse(getConnectionResult(), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens; BILLING_UNAVAILABLE comes back every time.
        return BillingResults.billingUnavailable;
    }

    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        handler.post(() -> listener.onAcknowledgePurchaseResponse(getConnectionResult()));
    }

    public BillingResult consume(ConsumeParams params) {
        return getConnectionResult();
    }
}
