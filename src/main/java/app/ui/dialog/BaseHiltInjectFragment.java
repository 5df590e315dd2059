/*
 * Base dialog fragment for CountdownOfferFragment that wraps its context and inflater, and fills
 * the billing manager and repository from the singleton component on first attach. Both onAttach
 * overloads build the context wrapper and then call injectFragment, whose injected flag makes sure
 * the fields are assigned once. x creates the component manager lazily under a lock. Its result is
 * cast to the generated injector to reach the singleton component.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BindingDialogFragment;
import app.billing.BillingManager;
import app.prefs.PrefsStore;
import app.di.ViewModelComponent;
import app.di.SingletonComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltInjectFragment<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public volatile app.injection.ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Captured when the wrapper is first built; it later lets getContext return the wrapper while
     * the base context is null.
     */
    public boolean usesBaseContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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
        Context baseContext = super.getContext();
        if (baseContext == null) {
            if (!this.usesBaseContext) {
                return null;
            }
        }
        // Reached when a base context exists or usesBaseContext is set; the wrapper is created on
        // first use.
        initComponentContext();
        return this.componentContext;
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // x() must yield a FragmentComponentImpl and this must be a CountdownOfferFragment;
            // otherwise the casts throw ClassCastException.
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            CountdownOfferFragment fragment = (CountdownOfferFragment) this;
            SingletonComponent singletonComponent = ((ViewModelComponent) injector).singletonComponent;
            // The billing manager and repository come from the singleton component, not the
            // fragment component, and are assigned straight into the fragment's fields.
            fragment.billingManager = (BillingManager) singletonComponent.iapManagerProvider.get();
            fragment.sharedPrefs = (PrefsStore) singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean differentActivity = false;
        if (contextWrapper != null) {
            // Only a repeated attach, when a wrapper already exists and c9.f_2.b of it is not the
            // new activity, sets differentActivity to true.
            differentActivity = app.injection.ComponentManager2.findBaseContext(contextWrapper) != activity;
        }
        dagger.hilt.internal.Preconditions.checkState(!differentActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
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
