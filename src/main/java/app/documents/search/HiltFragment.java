/*
 * Adds one-time dependency injection and a wrapped context to a binding fragment. Attaching
 * through u or v builds injectionContext from the parent context and then runs inject. inject
 * takes the component from x and reads the ad loader from its singleton providers. The casts in
 * inject mean that only DocumentSearchFragment can use this class.
 */
package app.documents.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ads3.AdLoader;
import app.base2.BindingFragment;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;
import app.prefs.PrefsStore;

public abstract class HiltFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile app.injection.ComponentManager2 componentManager;
    public android.content.ContextWrapper injectionContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated here get this fragment's c9.h_2 wrapper as their context, not the
        // parent's.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only while the parent has no context and contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureInjectionContext();
        return this.injectionContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjectionContext() {
        if (this.injectionContext == null) {
            this.injectionContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper layoutInflaterContextWrapper = this.injectionContext;
        // Checks that any earlier wrapper's c9.f_2.b base is this same activity, because a
        // wrapper, once built, is never replaced.
        dagger.hilt.internal.Preconditions.checkState(layoutInflaterContextWrapper == null || app.injection.ComponentManager2.findBaseContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectionContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock means only one c9.f_2 is built, and volatile
        // makes the unlocked read see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new app.injection.ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // u and v both call this, so the flag makes the providers get read only once.
        if (!this.injected) {
            this.injected = true;
            app.di.ViewModelComponent snapDocBinding = (app.di.ViewModelComponent) generatedComponent();
            SingletonComponent singletonComponent = ((ViewModelComponent) snapDocBinding).singletonComponent;
            ((DocumentSearchFragment) this).nativeAdHelper = (AdLoader) singletonComponent.adLoaderProvider.get();
            PrefsStore prefsStore = (PrefsStore) singletonComponent.sharedPrefProvider.get();
        }
    }
}
