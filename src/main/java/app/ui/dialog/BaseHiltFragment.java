/*
 * Base dialog fragment that wraps its context and layout inflater so that lookups go through a
 * lazily built component manager. getContext and both onAttach overloads create the context
 * wrapper on demand. x builds the manager under double-checked locking, and the injected flag
 * makes sure the component is fetched only once, however many attach callbacks arrive.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;

    public volatile app.injection.ComponentManager2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Recorded when the wrapper is first built; it lets getContext return the wrapper even after
     * the base context has become null.
     */
    public boolean usesBaseContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a fresh c9.h_2 around the inflater and this fragment, so views inflated
        // through the clone get the wrapped context.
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
        // the wrapper is built if needed and returned.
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
            // These casts require the subclass to be DocActionDialog; any other subclass fails
            // with ClassCastException on first attach.
            app.di.ViewModelComponent component = (app.di.ViewModelComponent) generatedComponent();
            DocActionDialog dialog = (DocActionDialog) this;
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
            DocActionDialog dialog = (DocActionDialog) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check inside the lock make concurrent first calls
        // create a single manager.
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
