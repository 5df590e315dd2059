/*
 * Wraps the platform MeasurementManager's callback-based calls as Kotlin suspend-style functions
 * that take a Continuation and return either a result or the COROUTINE_SUSPENDED marker. Each
 * public instance method forwards to a static twin that receives the instance explicitly, so the
 * static versions hold the logic. The callback calls share one shape. They wrap the caller's
 * continuation in a CancellableCall, hand the manager a CallbackExecutor plus a CallbackAdapter
 * bound to that call, then ask the call for its result. The only shared state is the final manager
 * field set at construction.
 */
package app.measurement;

import app.builders.Builders;
import app.callbacks.CallbackAdapter;
import app.continuation.CancellableCall;
import app.coroutines.DocumentCoroutine;
import app.executors.CallbackExecutor;
import app.scope.ContinuationScope;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.internal.measurement.c2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public abstract class MeasurementBase {
	/**
	 * Set once in the constructor and never reassigned; every manager call in this class goes
	 * through it.
	 */
	public final MeasurementManager manager;
	
	public MeasurementBase(MeasurementManager mMeasurementManager) {
		// Rejects a null manager at construction, naming the parameter in the message, so later
		// calls can use manager without checks.
		Intrinsics.checkNotNullParameter(mMeasurementManager, "mMeasurementManager");
		this.manager = mMeasurementManager;
	}
	
	public static Object deleteRegistrations(MeasurementBase measurementBase, DeletionParams deletionParams, Continuation continuation) {
		CancellableCall continuation2 = new CancellableCall(1, c2_2.y(continuation));
		continuation2.initCancellability();
		
		MeasurementManager manager = measurementBase.manager;
		
		throw null;
		
	}
	
	public static Object getMeasurementStatus(MeasurementBase measurementBase, Continuation continuation) {
		CancellableCall continuation2 = new CancellableCall(1, c2_2.y(continuation));
		continuation2.initCancellability();
		
		// The manager reports back through the CallbackAdapter bound to continuation2. getResult
		// then yields either the completed value or COROUTINE_SUSPENDED, and that value is
		// returned as is.
		measurementBase.manager.getMeasurementApiStatus(new CallbackExecutor(1), new CallbackAdapter(continuation2));
		Object t = continuation2.getResult();
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		return t;
	}
	
	public static Object runMeasurement(MeasurementBase measurementBase, MeasurementRequest measurementRequest, Continuation continuation) {
		// runMeasurement does not call the manager directly: it builds a DocumentCoroutine around
		// this instance and runs it in a scope made from the caller's continuation and its
		// context.
		DocumentCoroutine documentCoroutine2 = new DocumentCoroutine(measurementBase, null, 9);
		
		ContinuationScope continuationScope = new ContinuationScope(continuation, continuation.getContext());
		Object q = Builders.startUndispatched(continuationScope, continuationScope, documentCoroutine2);
		
		// q is the coroutine's immediate outcome: the suspended marker is passed up so the caller
		// suspends too, and anything else ends the call with Unit.
		if (q == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return q;
		}
		
		return Unit.INSTANCE;
	}
	
	public static Object registerSource(MeasurementBase measurementBase, Uri uri, InputEvent inputEvent, Continuation continuation) {
		CancellableCall continuation2 = new CancellableCall(1, c2_2.y(continuation));
		continuation2.initCancellability();
		
		// The source URI and the InputEvent go straight to the manager; any delivered value is
		// dropped, so callers only see completion or suspension.
		measurementBase.manager.registerSource(uri, inputEvent, new CallbackExecutor(1), new CallbackAdapter(continuation2));
		Object t = continuation2.getResult();
		// COROUTINE_SUSPENDED means the callback has not fired yet, and returning it makes the
		// caller wait until the CancellableCall is resumed. Any other value means it already
		// completed, and Unit is returned.
		if (t == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return t;
		}
		return Unit.INSTANCE;
	}
	
	public static Object registerTrigger(MeasurementBase measurementBase, Uri uri, Continuation continuation) {
		CancellableCall continuation2 = new CancellableCall(1, c2_2.y(continuation));
		continuation2.initCancellability();
		
		// Same pattern as registerSource, with only the trigger URI.
		measurementBase.manager.registerTrigger(uri, new CallbackExecutor(1), new CallbackAdapter(continuation2));
		Object t = continuation2.getResult();
		if (t == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return t;
		}
		return Unit.INSTANCE;
	}
	
	public static Object registerWebSource(MeasurementBase measurementBase, WebSourceRequest webSourceRequest, Continuation continuation) {
		CancellableCall continuation2 = new CancellableCall(1, c2_2.y(continuation));
		continuation2.initCancellability();
		
		MeasurementManager manager = measurementBase.manager;
		
		throw null;
		
	}
	
	public static Object registerWebTrigger(MeasurementBase measurementBase, WebTriggerRequest webTriggerRequest, Continuation continuation) {
		CancellableCall continuation2 = new CancellableCall(1, c2_2.y(continuation));
		continuation2.initCancellability();
		
		MeasurementManager manager = measurementBase.manager;
		
		throw null;
		
	}
	
	/**
	 * Instance entry points: each forwards to the static method of the same name with this as the
	 * first argument.
	 */
	public Object deleteRegistrations(DeletionParams deletionParams, Continuation continuation) {
		return deleteRegistrations(this, deletionParams, continuation);
	}
	
	public Object getMeasurementStatus(Continuation continuation) {
		return getMeasurementStatus(this, continuation);
	}
	
	public Object runMeasurement(MeasurementRequest measurementRequest, Continuation continuation) {
		return runMeasurement(this, measurementRequest, continuation);
	}
	
	public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
		return registerSource(this, uri, inputEvent, continuation);
	}
	
	public Object registerTrigger(Uri uri, Continuation continuation) {
		return registerTrigger(this, uri, continuation);
	}
	
	public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation continuation) {
		return registerWebSource(this, webSourceRequest, continuation);
	}
	
	public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation continuation) {
		return registerWebTrigger(this, webTriggerRequest, continuation);
	}
}
