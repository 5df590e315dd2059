/*
 * Base dialog fragment that routes its context, inflater and view model factory through a lazily
 * built component, so that DelayedAction subclasses are looked up on first attach. The context
 * wrapper is created on demand by getContext or by either onAttach overload. x builds the
 * component manager once under a lock, and the injected flag limits the component lookup to the
 * first attach.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BindingDialogFragment;

import com.google.android.gms.internal.measurement.c2_2;

public abstract class BaseHiltDialogFragment<T extends s1.a_2> extends BindingDialogFragment<T> implements e9.b_2 {
    public c9.h_2 componentContext;

    public volatile c9.f_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the lookup, so a second onAttach call from either overload skips it.
     */
    public boolean injected = false;

    public boolean usesBaseContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new c9.h_2 wraps the inflater and this fragment on every call, so inflated views get
        // the wrapped context.
        return inflater.cloneInContext(new c9.h_2(inflater, this));
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new c9.h_2(context, this);
            this.usesBaseContext = c2_2.A(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and usesBaseContext is false; otherwise
        // the wrapper is built on first use.
        if (super.getContext() == null && !this.usesBaseContext) return null;
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.c0_2 getDefaultViewModelProviderFactory() {
        return t6.a_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        this.C = true;
        c9.h_2 contextWrapper = this.componentContext;
        boolean differentActivity = contextWrapper != null &&
                c9.f_2.b(contextWrapper) != activity;
        com.bumptech.glide.c_2.l(!differentActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            DialogComponent component = (DialogComponent) x();
            // Requires the concrete class to be DelayedAction and x() to return a DialogComponent;
            // otherwise a ClassCastException is thrown.
            DelayedAction action = (DelayedAction) this;
            component.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            DialogComponent component = (DialogComponent) x();
            DelayedAction action = (DelayedAction) this;
            component.getClass();
        }
    }

    @Override
    public final Object x() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new c9.f_2(this);
                }
            }
        }
        return this.componentManager.x();
    }
}
