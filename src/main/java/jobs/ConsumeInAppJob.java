/*
 * Consumes one in-app purchase through the billing client, so that it can be bought again.
 */
package jobs;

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

public final class ConsumeInAppJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final BillingManager manager;
    public final BillingClient client;
    public final ResponseAckHolder ackHolder;

    /**
     * The super call passes arity 2 to match Function2 (scope and continuation); client is copied
     * from the manager here, while ackHolder always starts null.
     */
    public ConsumeInAppJob(Purchase purchase, BillingManager manager, Continuation continuation, int kind) {
        super(2, continuation);
        this.purchase = purchase;
        this.manager = manager;
        this.client = manager.billingClient;
        this.ackHolder = null;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each coroutine start gets a fresh job holding the same purchase and manager, so no state
        // carries over between runs.
        return new ConsumeInAppJob(purchase, manager, continuation, 5);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds that fresh job through create, then runs its body at once with Unit as the resume
        // value.
        return ((ConsumeInAppJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any billing call is
        // made.
        ResultKt.throwOnFailure(result);
        // The purchase's token is the only parameter sent; the body returns Unit right after this
        // call without suspending, so the job ends in one step.
        manager.billingClient.consume(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build());
        return Unit.INSTANCE;
    }
}
