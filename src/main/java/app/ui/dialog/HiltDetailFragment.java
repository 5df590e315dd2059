/*
 * Dialog fragment base that wraps its context in a LayoutInflaterContextWrapper and injects
 * dependencies on the first attach. Both attach callbacks build the wrapper through
 * ensureComponentManager and then call injectFragmentDependencies. That method runs once and
 * assigns the ad helper and prefs store from the singleton component's providers.
 * generatedComponent creates its ComponentManager2 lazily under a lock, so every later call shares
 * one manager.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads3.AdLoader;
import app.base2.BindingDialogFragment;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;
import app.injection.ComponentManager2;
import app.injection.LayoutInflaterContextWrapper;
import app.util.text.TextCompatUtils;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import app.prefs.PrefsStore;

public abstract class HiltDetailFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
    public LayoutInflaterContextWrapper componentManager;
    public volatile ComponentManager2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater carries the wrapper, so views inflated here see the wrapped context.
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(
                new LayoutInflaterContextWrapper(localInflater, this));
    }

    public final void ensureComponentManager() {
        // Built only once. The injected flag is read from the same base context at that moment and
        // is not refreshed later.
        if (componentManager == null) {
            componentManager =
                    new LayoutInflaterContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null only before attachment, while there is neither a base context nor a prior
        // injected result.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition is true when no wrapper exists yet or when the wrapper's activity equals
        // the attaching one.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || ComponentManager2.findBaseContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        injectFragmentDependencies();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragmentDependencies();
    }

    /**
     * Called from both attach callbacks. The flag is set first, so only the first call assigns the
     * fields. This instance must be an ExitAppDialog and the component a ViewModelComponent, or
     * the casts throw ClassCastException. Each provider get supplies the value stored in adHelper
     * and prefs.
     */
    public final void injectFragmentDependencies() {
        if (!injectionDone) {
            injectionDone = true;
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            ExitAppDialog fragment = (ExitAppDialog) this;
            ViewModelComponent viewModelComponent = (ViewModelComponent) injector;
            SingletonComponent singletonComponent = viewModelComponent.singletonComponent;
            fragment.adHelper = (AdLoader) singletonComponent.adLoaderProvider.get();
            fragment.prefs = (PrefsStore) singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field allows a lock-free read once the manager is set, and the second check
        // inside the lock prevents duplicate creation when threads race.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager2(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }
}
