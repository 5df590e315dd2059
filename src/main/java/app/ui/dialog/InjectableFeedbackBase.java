/*
 * Adds lazy dependency wiring to a binding dialog fragment. On the first attach it builds a
 * wrapped context once, then injects a PrefsStore into the concrete RateAppDialog exactly once.
 * x() creates the component manager on first use under componentLock. f() hands out the wrapped
 * context, and J hands out an inflater cloned around a new wrapper.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.c2_2;

import app.base2.BindingDialogFragment;
import app.di.FragmentComponentImpl;
import app.prefs.PrefsStore;

public abstract class InjectableFeedbackBase<T extends s1.a_2> extends BindingDialogFragment<T> implements e9.b_2 {
    /**
     * Volatile so that the unlocked null check in x() sees a manager published by another thread.
     */
    public volatile c9.f_2 componentManager;
    public c9.h_2 componentContext;

    /**
     * When set, {@link #f()} keeps returning the wrapped context after the base context is gone.
     */
    public boolean usesFallbackContext;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        return inflater.cloneInContext(new c9.h_2(inflater, this));
    }

    public final void ensureContext() {
        // Built only once: later calls keep the first wrapper even if the base context has
        // changed.
        if (this.componentContext == null) {
            Context base = super.f();

            this.componentContext = new c9.h_2(base, this);
            this.usesFallbackContext = c2_2.A(super.f());
        }
    }

    @Override
    public final Context f() {
        // Returns null only when the base context is gone and no fallback was recorded; otherwise
        // it builds the wrapper if needed and returns it.
        if (super.f() == null && !usesFallbackContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void injectOnce() {
        if (!injected) {
            // Set before the lookup, so a failing cast or provider is not retried on a later
            // attach. The cast requires the concrete class to be RateAppDialog.
            injected = true;
            FeedbackEntryPoint entryPoint = (FeedbackEntryPoint) x();
            ((RateAppDialog) this).prefs =
                    (PrefsStore) ((FragmentComponentImpl) entryPoint).singletonComponent.prefsStoreProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        var delegate = super.getDefaultViewModelProviderFactory();
        return t6.a_2.n(this, delegate);
    }

    @Override
    public final void u(Activity activity) {
        C = true;

        // Passes when nothing has been wrapped yet or when the existing wrapper maps back to this
        // same activity; reattaching elsewhere is what the message reports.
        com.bumptech.glide.c_2.l(componentContext == null
                        || c9.f_2.b(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        injectOnce();
    }

    @Override
    public final void v(Context context) {
        super.v(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final Object x() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new c9.f_2(this);
                }
            }
        }
        return componentManager.x();
    }
}
