/*
 * Gives a binding dialog fragment one-time dependency setup on attach. Either attach path first
 * makes sure a wrapped context exists, then runs injectOnce. injectOnce resolves two stores from
 * the singleton component for a RenameDialog. The component manager is created lazily in x() under
 * componentLock, and f() and J expose the wrapped context and an inflater cloned around a new
 * wrapper.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base2.BindingDialogFragment;
import dao.FileStore;
import dao.RecentStore;
import app.di.ViewModelComponent;
import app.di.SingletonComponent;

public abstract class InjectableNoticeBase<T extends androidx.viewbinding.ViewBinding> extends BindingDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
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
        // Created on first need only; later calls keep this wrapper even if the base context
        // changes.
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
            // Set before any lookup, so a failing cast or provider call is not retried on the next
            // attach.
            injected = true;
            app.di.ViewModelComponent entryPoint = (app.di.ViewModelComponent) generatedComponent();
            // This cast requires the concrete fragment to be a RenameDialog; any other subclass
            // fails here with a ClassCastException.
            RenameDialog dialog = (RenameDialog) this;
            SingletonComponent singletonComponent = ((ViewModelComponent) entryPoint).singletonComponent;
            // The stores are resolved from their providers but not kept.
            FileStore fileStore = (FileStore) singletonComponent.favoriteDaoProvider.get();
            RecentStore secondStore = (RecentStore) singletonComponent.recentDaoProvider.get();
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
        // same activity; any other reattach is what the message reports.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                        || app.injection.ComponentManager2.findBaseContext(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        injectOnce();
    }

    /**
     * Unlike the Activity variant, this one can be overridden; an override must still reach the
     * setup below.
     */
    @Override
    public void onAttach(Context context) {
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
