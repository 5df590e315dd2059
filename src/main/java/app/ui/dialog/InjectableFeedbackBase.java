/*
 * Adds lazy dependency wiring to a binding dialog fragment. On the first attach it builds a
 * wrapped context once, then injects a PrefsStore into the concrete RateAppDialog exactly once.
 * x() creates the component manager on first use under componentLock. f() hands out the wrapped
 * context, and J hands out an inflater cloned around a new wrapper.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base2.BindingDialogFragment;
import app.di.ViewModelComponent;
import app.prefs.PrefsStore;

public abstract class InjectableFeedbackBase<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in x() sees a manager published by another thread.
     */
    public volatile app.injection.ComponentManager2 componentManager;
    public android.content.ContextWrapper componentContext;

    /**
     * When set, {@link #f()} keeps returning the wrapped context after the base context is gone.
     */
    public boolean usesFallbackContext;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Built only once: later calls keep the first wrapper even if the base context has
        // changed.
        if (this.componentContext == null) {
            Context base = super.getContext();

            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and no fallback was recorded; otherwise
        // it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !usesFallbackContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void injectOnce() {
        if (!injected) {
            // Set before the lookup, so a failing cast or provider is not retried on a later
            // attach. The cast requires the concrete class to be RateAppDialog.
            injected = true;
            app.di.ViewModelComponent entryPoint = (app.di.ViewModelComponent) generatedComponent();
            ((RateAppDialog) this).prefs =
                    (PrefsStore) ((ViewModelComponent) entryPoint).singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        var delegate = super.getDefaultViewModelProviderFactory();
        return viewmodels.ViewModelFactories.fragmentFactory(this, delegate);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes when nothing has been wrapped yet or when the existing wrapper maps back to this
        // same activity; reattaching elsewhere is what the message reports.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                        || app.injection.ComponentManager2.findBaseContext(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new app.injection.ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
