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
import app.data.AppRepository;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import com.google.android.gms.internal.measurement.c2_2;

public abstract class BaseHiltInjectFragment<T extends s1.a_2> extends BindingDialogFragment<T> implements e9.b_2 {
    public c9.h_2 componentContext;
    public volatile c9.f_2 componentManager;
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
            CountdownOfferFragment_GeneratedInjector injector = (CountdownOfferFragment_GeneratedInjector) x();
            CountdownOfferFragment fragment = (CountdownOfferFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            // The billing manager and repository come from the singleton component, not the
            // fragment component, and are assigned straight into the fragment's fields.
            fragment.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
            fragment.repository = (AppRepository) singletonComponent.repositoryProvider.get();
        }
    }

    @Override
    public final androidx.lifecycle.c0_2 getDefaultViewModelProviderFactory() {
        return t6.a_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        this.C = true;
        c9.h_2 contextWrapper = this.componentContext;
        boolean differentActivity = false;
        if (contextWrapper != null) {
            // Only a repeated attach, when a wrapper already exists and c9.f_2.b of it is not the
            // new activity, sets differentActivity to true.
            differentActivity = c9.f_2.b(contextWrapper) != activity;
        }
        com.bumptech.glide.c_2.l(!differentActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
