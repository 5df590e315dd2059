/*
 * Gives a view-binding fragment a Hilt context and component. A FragmentContextWrapper around the
 * base context is built lazily and returned from getContext, and layout inflaters are cloned onto
 * another such wrapper. Both onAttach overloads build the wrapper and, guarded by the injected
 * flag, fetch the component at most once per instance. The casts there mean only
 * ToolSelectFragment may extend this class.
 */
package app.toolselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.text.TextCompatUtils;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public boolean contextAttached;
    /**
     * volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile app.injection.ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper injectedContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get the wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (injectedContext == null) {
            injectedContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // contextAttached is set only inside initContextWrapper. Once it is true, the existing
        // wrapper is returned even when the base context is null.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initContextWrapper();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach(Activity) is not called, so the flag the fragment framework checks after
        // this callback is set by hand.
        super.onAttach(activity);
        android.content.ContextWrapper layoutInflaterContextWrapper = this.injectedContext;
        // The condition holds when no wrapper exists yet, or when the wrapper's activity is the
        // one now attaching.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.findActivity(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // A component of another type, or a subclass other than ToolSelectFragment, fails
            // these casts with ClassCastException.
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            ToolSelectFragment toolSelectFragment = (ToolSelectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag lets only the first onAttach call, through either overload, reach the
        // component.
        if (!this.injected) {
            this.injected = true;
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            ToolSelectFragment toolSelectFragment = (ToolSelectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each creating one.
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
