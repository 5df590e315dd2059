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

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltDialogFragment<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;

    public volatile app.injection.ComponentManager2 componentManager;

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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean differentActivity = contextWrapper != null &&
                app.injection.ComponentManager2.findBaseContext(contextWrapper) != activity;
        dagger.hilt.internal.Preconditions.checkState(!differentActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            app.di.ViewModelComponent component = (app.di.ViewModelComponent) generatedComponent();
            // Requires the concrete class to be DelayedAction and x() to return a DialogComponent;
            // otherwise a ClassCastException is thrown.
            ConfirmCountDialog action = (ConfirmCountDialog) this;
            component.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            app.di.ViewModelComponent component = (app.di.ViewModelComponent) generatedComponent();
            ConfirmCountDialog action = (ConfirmCountDialog) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new app.injection.ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
