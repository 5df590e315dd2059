/*
 * Acknowledges one purchase through the billing client.
 */
package app.billing;

import acks.ResponseAckHolder;

import app.billing.BillingManager;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import playbilling.BillingClient;

/**
 * Coroutine body that acknowledges one purchase and completes without suspending.
 */
public final class AcknowledgePurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final BillingManager manager;
    public final BillingClient client;
    public final ResponseAckHolder ackHolder;

    /**
     * kind is not stored, and create always passes 0.
     */
    public AcknowledgePurchaseJob(Purchase purchase, BillingClient client, BillingManager manager, ResponseAckHolder ackHolder, Continuation continuation, int kind) {
        super(2, continuation);
        this.purchase = purchase;
        this.manager = manager;
        this.client = client;
        this.ackHolder = ackHolder;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each start gets a new instance that carries the same purchase, client, manager and
        // holder with the given continuation.
        return new AcknowledgePurchaseJob(purchase, client, manager, ackHolder, continuation, 0);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds the instance and runs it at once, with Unit as the resume value.
        return ((AcknowledgePurchaseJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // billing call.
        ResultKt.throwOnFailure(result);
        // Only the purchase token is sent, and the answer goes to ackHolder, which logs its
        // response code.
        client.acknowledgePurchase(purchase.getPurchaseToken(), ackHolder);
        return Unit.INSTANCE;
    }
}
