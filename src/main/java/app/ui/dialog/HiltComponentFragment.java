/*
 * Base dialog fragment that wraps its context in a LayoutInflaterContextWrapper and creates a
 * ComponentManager2 lazily. getContext and both attach callbacks go through
 * ensureComponentManager, so the wrapper is built once from the first base context it sees.
 * generatedComponent creates its manager under a lock with a check before and inside the lock.
 * injectionDone makes the attach-time step run only once, whichever attach callback arrives first.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BindingDialogFragment;
import app.injection.ComponentManager2;
import app.injection.LayoutInflaterContextWrapper;
import app.util.text.TextCompatUtils;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltComponentFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
    public LayoutInflaterContextWrapper componentManager;
    public volatile ComponentManager2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with a wrapper around itself, so views inflated by this fragment
        // get the wrapped context.
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(
                new LayoutInflaterContextWrapper(localInflater, this));
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper and sets injected. Later calls keep both values
        // even if the base context changes.
        if (componentManager == null) {
            componentManager =
                    new LayoutInflaterContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and injected is false. Once injected is
        // true, the stored wrapper is returned even after the base context is gone.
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
        // The condition holds when no wrapper exists yet, or when the wrapper resolves to the
        // activity now being attached.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || ComponentManager2.findBaseContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            PageRangeDialog dialog = (PageRangeDialog) this;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            PageRangeDialog dialog = (PageRangeDialog) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Because the field is volatile, the first check can skip the lock once a manager exists.
        // The second check inside the lock stops two threads from each creating a manager.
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
