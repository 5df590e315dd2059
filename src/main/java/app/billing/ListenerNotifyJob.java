/*
 * Coroutine body that passes a list to every registered listener of a BillingManager. Variant 0
 * delivers the list as loaded product details, and any other variant delivers it as updated
 * purchases. invoke builds a fresh copy through create and runs invokeSuspend straight away. The
 * body never suspends, so invoke returns Unit once all listeners have been called. It only
 * notifies: the manager's stored lists and load states stay as they are.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.ui.dialog.BillingResultDispatcher;

import kotlin.ResultKt;

import java.util.ArrayList;

public final class ListenerNotifyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects product-details delivery; create maps every other value to 1, which is purchase
     * delivery.
     */
    public final int variant;
    public final BillingManager manager;
    public final ArrayList list;

    public ListenerNotifyJob(BillingManager billingManager, ArrayList arrayList, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.manager = billingManager;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        switch (variant) {
            case 0: {
                // Both branches do the same thing: copy the job through create, then run its body
                // synchronously with Unit as the resumed result.
                ListenerNotifyJob job = (ListenerNotifyJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                ListenerNotifyJob job = (ListenerNotifyJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                ArrayList arrayList = this.list;
                return new ListenerNotifyJob(this.manager, arrayList, continuation, 0);
            }
            default: {
                ArrayList arrayList = this.list;
                return new ListenerNotifyJob(this.manager, arrayList, continuation, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        int index = 0;
        BillingManager billingManager = this.manager;
        ArrayList arrayList = this.list;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the job was resumed with a failure, before any listener is called.
                ResultKt.throwOnFailure(result);
                ArrayList listeners = billingManager.listeners;
                // The size is read once, so listeners added during this loop are not reached in
                // this pass.
                int size = listeners.size();
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((BillingResultDispatcher) listener).onProductDetailsLoaded(arrayList);
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ArrayList listeners = billingManager.listeners;
                int size = listeners.size();
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((BillingResultDispatcher) listener).onPurchasesUpdated(arrayList);
                }
                return unit;
            }
        }
    }
}
