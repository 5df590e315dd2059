/*
 * Wires a view-binding fragment into a generated dependency component. On attach, it builds a
 * wrapped component context once and then injects the native ad loader into the DocSearchFragment
 * instance exactly once. The component manager is created lazily under a lock and reused.
 * getContext and the layout inflater both hand out FragmentContextWrapper instances tied to this
 * fragment, and the default view model factory is wrapped through TextCompatUtils.fragmentFactory.
 * Either onAttach overload may run first; the injected flag and the null-context check make
 * repeated calls do nothing.
 */
package app.docs.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ads3.AdLoader;

import app.prefs.PrefsStore;
import app.base2.BindingFragment;
import app.util.text.TextCompatUtils;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.ViewModelComponent;
import app.di.SingletonComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.injection.ComponentManager2;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

public abstract class InjectableFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Computed once in initializeContext from the base context; while it is false, getContext
     * reports null whenever the fragment has no base context.
     */
    public boolean getContextFixDisabled;
    /**
     * volatile so that the unsynchronized first read in generatedComponent sees a manager fully
     * assigned by another thread.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast to DocSearchFragment means only that subclass may extend this class; any
            // other subclass fails here with a ClassCastException on first attach.
            app.di.ViewModelComponent docLifetimeEntryPoint = (app.di.ViewModelComponent) generatedComponent();
            DocSearchFragment docSearchFragment = (DocSearchFragment) this;
            SingletonComponent singletonComponent = ((app.di.ViewModelComponent) docLifetimeEntryPoint).singletonComponent;
            docSearchFragment.nativeAdHelper = (AdLoader) singletonComponent.adLoaderProvider.get();
            PrefsStore prefsStore = (PrefsStore) singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context (before attach or after detach), null is returned unless the flag
        // is true; otherwise the cached wrapper is created on demand and returned.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // The condition passed with the message is true only on first attach, or when the existing
        // wrapper resolves to this same activity.
        Preconditions.checkState(fragmentContextWrapper == null || ComponentManager2.findBaseContext(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking componentLock once the manager
        // exists, and the inner check stops two threads from both building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
