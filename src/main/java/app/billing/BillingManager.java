/*
 * Connects to the billing library, looks up product details and owned purchases, and starts
 * purchase flows for products that are already loaded. The constructor builds the client and opens
 * the connection, and connection and purchase-update events go to adapters that hold this manager.
 * Loaded products and purchases sit in productDetails and purchaseInfos, and loadState and
 * subsLoadState say whether each is ready. Listeners in listeners are told of results, and
 * addListener replays the lists already loaded to a listener that joins late. queryProductDetails
 * and queryPurchases are static helpers that take the manager and client as arguments and report
 * through callback objects.
 */
package app.billing;

import adapters.PurchaseListenerAdapter;
import adapters.UndoRedoCallback;

import app.work2.AdLoadTask;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import builders.BillingClientBuilder;

import kotlin.collections.EmptyList;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.o0_2;
import java.util.Collections;
import com.google.android.gms.internal.play_billing.z_2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import playbilling.QueryProductDetailsBuilder;

import http.HttpResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

import jobs.ConsumeInAppJob;

import kotlin.jvm.internal.Intrinsics;

import options.PendingPurchasesOption;

import playbilling.BillingClient;
import playbilling.BillingClientImpl;
import playbilling.BillingFlowParams;
import playbilling.BillingResult;
import playbilling.BillingResults;
import playbilling.ProductDetails;
import playbilling.ProductDetailsComparator;
import playbilling.ProductDetailsParamsItem;
import playbilling.ProductParams;
import playbilling.QueryPurchasesParamsBuilder;
import playbilling.SubscriptionOffer;

import app.ui.dialog.BillingResultDispatcher;

import queries.QueryPurchasesParams;

import requests.ProductRequest;
import requests.QueryPurchasesCallable;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;

import subscriptions.SubscriptionUpdateBuilder;

import wrappers.ProductDetailsListenerWrapper;

public final class BillingManager {
    /**
     * SubscriptionQueryListener queries subs with the "subs" product type. inAppsConsume decides
     * which purchases get consumed, both in consumePurchase and in the purchase-update job.
     */
    public final List subs;
    public final List inAppNonConsumes;
    public final List inAppsConsume;
    /**
     * Holds loaded products as ProductInfo items, and launchPurchaseFlow searches it by product
     * id, so a product missing here cannot be bought. The field is reassigned rather than final,
     * and addListener hands it out only once subsLoadState is LOADED.
     */
    public ArrayList productDetails;
    public ArrayList purchaseInfos;
    public final ArrayList listeners;
    /**
     * Both states start as LOADING. addListener replays purchaseInfos only when loadState is
     * LOADED, and productDetails only when subsLoadState is LOADED.
     */
    public LoadState loadState;
    public SubsLoadState subsLoadState;
    public boolean initialized;
    /**
     * Set by the constructor. Other classes read it directly and raise an uninitialized-property
     * error if it is null.
     */
    public BillingClient billingClient;

    public BillingManager(Context context, ArrayList subs, ArrayList inAppNonConsumes, ArrayList inAppsConsume) {
        Intrinsics.checkNotNullParameter(subs, "subs");
        Intrinsics.checkNotNullParameter(inAppNonConsumes, "inAppNonConsumes");
        Intrinsics.checkNotNullParameter(inAppsConsume, "inAppsConsume");
        this.subs = subs;
        this.inAppNonConsumes = inAppNonConsumes;
        this.inAppsConsume = inAppsConsume;
        this.productDetails = new ArrayList<>();
        this.purchaseInfos = new ArrayList<>();
        this.listeners = new ArrayList<>();
        // Purchase updates from the client go to this adapter, and connection-state changes go to
        // the callback; both keep a reference to this manager.
        PurchaseListenerAdapter purchaseListenerAdapter = new PurchaseListenerAdapter(3, this);
        UndoRedoCallback stateUndoRedoCallback = new UndoRedoCallback(this);
        this.loadState = LoadState.LOADING;
        this.subsLoadState = SubsLoadState.LOADING;
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        BillingClientBuilder billingClientBuilder = new BillingClientBuilder(context);
        billingClientBuilder.listener = purchaseListenerAdapter;
        // The builder needs both a purchases listener and a pending-purchases option. If either is
        // missing, the next checks throw IllegalArgumentException before any client exists.
        billingClientBuilder.pendingTaskExecutor = new PendingPurchasesOption(21);
        if ((PurchaseListenerAdapter) billingClientBuilder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if ((PendingPurchasesOption) billingClientBuilder.pendingTaskExecutor == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((PendingPurchasesOption) billingClientBuilder.pendingTaskExecutor).getClass();
        BillingClient client;
        if ((PurchaseListenerAdapter) billingClientBuilder.listener != null) {
            PendingPurchasesOption option = (PendingPurchasesOption) billingClientBuilder.pendingTaskExecutor;
            PurchaseListenerAdapter listener = (PurchaseListenerAdapter) billingClientBuilder.listener;
            // canRegisterReceiver() picks BillingClientImpl when true and the base BillingClient
            // otherwise; both get the same option, context and listener.
            client = billingClientBuilder.canRegisterReceiver() ? new BillingClientImpl(option, context, listener) : new BillingClient(option, context, listener);
        } else {
            PendingPurchasesOption option = (PendingPurchasesOption) billingClientBuilder.pendingTaskExecutor;
            client = billingClientBuilder.canRegisterReceiver() ? new BillingClientImpl(option, context) : new BillingClient(option, context);
        }
        this.billingClient = client;
        // The client field is assigned before the connection is opened, so the callback can
        // already reach it through the manager.
        this.billingClient.startConnection(stateUndoRedoCallback);
    }

    /**
     * Looks up details for productIds, all of productType, and hands them to
     * productDetailsListener. An empty id list goes straight to an empty result without touching
     * the client. Otherwise each id becomes a ProductParams, the batch is checked and passed to
     * queryProductDetailsAsync, and the answer reaches the listener through
     * PurchaseListenerAdapter(4, ...).
     */
    public static final void queryProductDetails(BillingManager billingManager, BillingClient billingClient, String productType, List productIds, ProductDetailsListener productDetailsListener) {
        if (productIds.isEmpty()) {
            productDetailsListener.onProductDetails(EmptyList.INSTANCE);
            return;
        }
        ArrayList productList = new ArrayList<>();
        for (String productId : (List<String>) productIds) {
            ProductRequest productRequest = new ProductRequest();
            productRequest.productId = productId;
            productRequest.productType = productType;
            // The type check sits inside the loop, so a "first_party" type fails on the first id,
            // before any request is sent. A null id fails the same way.
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productRequest.productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            productList.add(new ProductParams(productRequest));
        }
        QueryProductDetailsBuilder typedDelegate = new QueryProductDetailsBuilder();
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects the distinct types, ignoring "play_pass_subs". Every request here shares
        // productType, so the set holds at most one entry. Example: ids ["a", "b"] with "subs"
        // give {"subs"}, size 1, and the check passes.
        HashSet productTypes = new HashSet<>();
        int size = productList.size();
        int index = 0;
        while (index < size) {
            Object item = productList.get(index);
            index++;
            ProductParams productParams = (ProductParams) item;
            if (!"play_pass_subs".equals(productParams.productType)) {
                productTypes.add(productParams.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Stores the result of C_2.k on the list in the builder and checks it in the same step; a
        // null result aborts with IllegalArgumentException.
        if ((typedDelegate.productList = C_2.k(productList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        billingClient.queryProductDetailsAsync(new ProductDetailsListenerWrapper(typedDelegate), new PurchaseListenerAdapter(4, productDetailsListener));
    }

    /**
     * Asks the client for purchases of productType and routes the outcome through a
     * PurchasesQueryCallback that wraps purchasesListener. The failure paths below call that
     * wrapper directly with the failing BillingResult, so the wrapper is reached even when no
     * query runs.
     */
    public static final void queryPurchases(BillingManager billingManager, BillingClient billingClient, String productType, PurchasesListener purchasesListener) {
        QueryPurchasesParamsBuilder queryPurchasesParamsBuilder = new QueryPurchasesParamsBuilder();
        queryPurchasesParamsBuilder.productType = productType;
        QueryPurchasesParams queryPurchasesParams = new QueryPurchasesParams(queryPurchasesParamsBuilder);
        PurchasesQueryCallback purchaseListenerWrapper = new PurchasesQueryCallback(billingManager, billingClient, purchasesListener, 0);
        billingClient.getClass();
        // A client that is not connected reports serviceDisconnected at once instead of queuing
        // the query.
        if (!billingClient.isReady()) {
            BillingResult notReady = BillingResults.serviceDisconnected;
            billingClient.logFailure(2, 9, notReady);
            z_2 purchaseHistoryResponseListener = C_2.b;
            purchaseListenerWrapper.onQueryPurchasesResponse(notReady, S_2.e);
            return;
        }
        String queryProductType = queryPurchasesParams.productType;
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one is
        // rejected with productTypeError.
        if (TextUtils.isEmpty(queryProductType)) {
            o0_2.f("BillingClient", "Please provide a valid product type.");
            BillingResult typeError = BillingResults.productTypeError;
            billingClient.logFailure(50, 9, typeError);
            z_2 purchaseHistoryResponseListener = C_2.b;
            purchaseListenerWrapper.onQueryPurchasesResponse(typeError, S_2.e);
            return;
        }
        // The callable goes to executeAsync together with 30000L, an AdLoadTask that wraps the
        // same callback, and the client's handler and executor. A null return is treated as
        // failure and reported with the client's current connection result.
        if (BillingClient.executeAsync(new QueryPurchasesCallable(billingClient, queryProductType, purchaseListenerWrapper), 30000L, new AdLoadTask(billingClient, 22, purchaseListenerWrapper), billingClient.getHandler(), billingClient.getExecutor()) == null) {
            BillingResult result = billingClient.getConnectionResult();
            billingClient.logFailure(25, 9, result);
            z_2 purchaseHistoryResponseListener = C_2.b;
            purchaseListenerWrapper.onQueryPurchasesResponse(result, S_2.e);
        }
    }

    /**
     * Registers a listener and, if data is already loaded, delivers it at once, so a late listener
     * does not wait for the next update. A listener added while both states are LOADING gets
     * nothing until a later notification.
     */
    public final void addListener(BillingResultDispatcher billingResultDispatcher) {
        this.listeners.add(billingResultDispatcher);
        LoadState currentLoadState = this.loadState;
        LoadState loading = LoadState.LOADING;
        if (currentLoadState == LoadState.LOADED) {
            billingResultDispatcher.onPurchasesUpdated(this.purchaseInfos);
        }
        if (this.subsLoadState == SubsLoadState.LOADED) {
            billingResultDispatcher.onProductDetailsLoaded(this.productDetails);
        }
    }

    /**
     * Starts the purchase of a product that is already in productDetails. Listeners get
     * dispatchAction() when the id is unknown or a subscription has no usable offer token.
     * Otherwise a single-product BillingFlowParams is built and handed to launchBillingFlow, whose
     * result is not examined here.
     */
    public final void launchPurchaseFlow(Activity activity, String productId) {
        ProductInfo info;
        ArrayList products = this.productDetails;
        int size = products.size();
        int index = 0;
        int position = 0;
        // Linear search by product id. info stays null when no entry matches, which includes the
        // case where productDetails is still empty.
        while (true) {
            if (position >= size) {
                info = null;
                break;
            }
            Object item = products.get(position);
            position++;
            info = (ProductInfo) item;
            if (info.getProductId().equals(productId)) {
                break;
            }
        }
        ArrayList listeners = this.listeners;
        if (info == null) {
            int listenerCount = listeners.size();
            while (index < listenerCount) {
                Object listener = listeners.get(index);
                index++;
                ((BillingResultDispatcher) listener).dispatchAction();
            }
            return;
        }
        // HttpResponse serves as the product-details-params builder and holds the details and the
        // offer token checked below.
        HttpResponse builder = new HttpResponse(9);
        ProductDetails productDetails = info.productDetails;
        builder.productDetails = productDetails;
        // A one-time offer's token is copied when present; for a subscription it is replaced
        // below.
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            productDetails.getOneTimePurchaseOfferDetails().getClass();
            String oneTimeOfferToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
            if (oneTimeOfferToken != null) {
                builder.offerToken = oneTimeOfferToken;
            }
        }
        String productType = productDetails.productType;
        Intrinsics.checkNotNullExpressionValue(productType, "getProductType(...)");
        // Subscriptions use the first offer's token. Example: offers [o1 with token "t1", o2] give
        // "t1". An empty offer list throws NoSuchElementException, while a null list or a null
        // token notifies listeners and returns.
        if (productType.equals("subs")) {
            List offers = productDetails.subscriptionOfferDetails;
            String offerToken = null;
            if (offers != null) {
                if (offers.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                SubscriptionOffer subscriptionOffer = (SubscriptionOffer) offers.get(0);
                if (subscriptionOffer != null) {
                    offerToken = subscriptionOffer.offerToken;
                }
            }
            if (offerToken == null) {
                int listenerCount = listeners.size();
                while (index < listenerCount) {
                    Object listener = listeners.get(index);
                    index++;
                    ((BillingResultDispatcher) listener).dispatchAction();
                }
                return;
            }
            // An empty but non-null token counts as an error rather than a missing offer, so it
            // throws instead of notifying listeners.
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            builder.offerToken = offerToken;
        }
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        ProductDetails builderDetails = (ProductDetails) builder.productDetails;
        if (builderDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // A product with subscription offers must carry a token; for subs, the checks above
        // already ensure one.
        if (builderDetails.subscriptionOfferDetails != null && (String) builder.offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        List productDetailsParamsList = kotlin.collections.CollectionsKt.listOf(new ProductDetailsParamsItem(builder));
        ArrayList paramsList = new ArrayList<>(productDetailsParamsList);
        boolean isEmpty = paramsList.isEmpty();
        if (isEmpty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // The list holds one item, so sorting does not change it, and isEmpty is already known to
        // be false here.
        Collections.sort(paramsList, new ProductDetailsComparator());
        BillingFlowParams flowParams = new BillingFlowParams();
        // hasPackageName is true only when the first item's parsed JSON has a non-empty
        // "packageName".
        flowParams.hasPackageName = (isEmpty || ((ProductDetailsParamsItem) paramsList.get(0)).productDetails.parsedJson.optString("packageName").isEmpty()) ? false : true;
        // No old purchase token or external transaction id is ever passed here
        int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : index;
        boolean noExternalTransactionId = TextUtils.isEmpty(null);
        // TextUtils.isEmpty(null) is true, so hasOldPurchase took the value of index. That value
        // is still 0, because every path that advanced index has already returned, so this check
        // does not throw.
        if (hasOldPurchase != 0 && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The flow carries a new SubscriptionUpdateBuilder(21), an empty SKU list and the C_2.k
        // result of the params list.
        flowParams.subscriptionUpdateParams = new SubscriptionUpdateBuilder(21);
        flowParams.skuDetailsList = new ArrayList<>();
        flowParams.productDetailsParamsList = C_2.k(paramsList);
        billingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * Consumes purchase if any of its products is listed in inAppsConsume. The outer loop walks
     * the consumables in order. On the first one found in purchase.a(), it launches a
     * ConsumeInAppJob and returns, so at most one job starts per call. If nothing matches, the
     * purchase is left untouched.
     */
    public final void consumePurchase(Purchase purchase) {
        for (String consumable : (List<String>) this.inAppsConsume) {
            ArrayList list = purchase.a();
            int size = list.size();
            int index = 0;
            Object match = null;
            while (index < size) {
                Object product = list.get(index);
                index++;
                if (Intrinsics.areEqual((String) product, consumable)) {
                    match = product;
                    break;
                }
            }
            if (match != null) {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The job runs in a new scope on the IO dispatcher, and consumePurchase returns
                // without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumeInAppJob(purchase, this, null, 5));
                return;
            }
        }
    }
}
