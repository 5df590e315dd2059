/*
 * Supplies the Hilt injection plumbing for HomeFragment: it wraps the fragment's context and
 * inflater in h_2, lazily creates one c9.f_2 component manager, and on attach fills HomeFragment's
 * sharedPref and nativeAdHelper from the singleton component. Both attach callbacks run
 * ensureComponent and then injectIfNeeded, so the wrapper exists before injection reads the
 * component through x().
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ads3.AdLoader;
import app.base2.BindingFragment;
import app.prefs.PrefsStore;

import android.content.ContextWrapper;

import app.di.ViewModelComponent;
import app.di.SingletonComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in x() sees a fully published manager; creation happens
     * under componentLock.
     */
    public volatile app.injection.ComponentManager2 componentManager;

    public boolean injectionReady;
    public final Object componentLock = new Object();
    public ContextWrapper fragmentContextWrapper;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponent() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            boolean enabled = true;
            this.fragmentContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // injectionReady is true only when c2_2.A accepts the base context; f() uses it to
            // decide whether to return null.
            if (!FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())) {
                enabled = false;
            }
            this.injectionReady = enabled;
        }
    }

    // Injects the dependencies of HomeFragment from the singleton component.
    public final void injectIfNeeded() {
        // The flag makes injection run once, even though both attach callbacks call this method.
        if (!this.injected) {
            this.injected = true;
            app.di.ViewModelComponent entry = (app.di.ViewModelComponent) generatedComponent();
            // Casting this to HomeFragment means any other subclass fails here with
            // ClassCastException.
            HomeFragment injected = (HomeFragment) this;

            ViewModelComponent component = (ViewModelComponent) entry;
            SingletonComponent singleton = component.singletonComponent;
            injected.sharedPref = (PrefsStore) singleton.sharedPrefProvider.get();
            injected.nativeAdHelper = (AdLoader) singleton.adLoaderProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment, with no base context and injectionReady false, returns null.
        // Otherwise it always returns the h_2 wrapper, creating it first if needed.
        if (super.getContext() == null && !this.injectionReady) {
            return null;
        } else {
            ensureComponent();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // Re-attaching with a wrapper whose base resolves to a different activity fails this check
        // with the message given.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || app.injection.ComponentManager2.findBaseContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectIfNeeded();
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

        app.injection.ComponentManager2 manager = this.componentManager;
        return manager.generatedComponent();
    }

}
