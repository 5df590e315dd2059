/*
 * Dialog fragment base that gives inflation and getContext a LayoutInflaterContextWrapper around
 * the base context. The wrapper is created once in ensureComponentManager, which every context or
 * attach path calls before using it. The component manager is created on first use under
 * componentLock. injectionDone limits the attach-time step to the first attach callback, so the
 * second attach callback skips it.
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

public abstract class HiltSettingsFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
    public LayoutInflaterContextWrapper componentManager;
    public volatile ComponentManager2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning the inflater with this wrapper makes views inflated for this fragment resolve
        // the wrapped context instead of the raw one.
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(
                new LayoutInflaterContextWrapper(localInflater, this));
    }

    public final void ensureComponentManager() {
        // Null until the first context request or attach. After that, the wrapper and the injected
        // flag are fixed for this instance.
        if (componentManager == null) {
            componentManager =
                    new LayoutInflaterContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment, when there is no base context and injected is still false, callers
        // receive null instead of a wrapper.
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
        // This check passes on first attach, while the wrapper is still null, or when the stored
        // wrapper's activity is the one being attached now.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || ComponentManager2.findBaseContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        // The flag is set before the component is fetched, so a later attach callback finds it
        // true and skips this block.
        if (!injectionDone) {
            injectionDone = true;
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            RenameFileDialog dialog = (RenameFileDialog) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            RenameFileDialog dialog = (RenameFileDialog) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read avoids locking after setup, and the locked
        // recheck ensures only one ComponentManager2 is ever stored.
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
