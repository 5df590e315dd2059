/*
 * Gives a view-binding fragment a Hilt-aware context and component, in the form ToolPickerFragment
 * extends. A FragmentContextWrapper is built on first need and served from getContext, and
 * inflaters are re-created on another wrapper. Either onAttach overload prepares the wrapper, and
 * the injected flag keeps the component lookup to one per instance. The component manager is
 * created once under componentLock and reused afterwards.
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

public abstract class HiltBindingFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public boolean contextAttached;
    /**
     * Read outside the lock in generatedComponent, so volatile is needed for that read to see a
     * complete manager.
     */
    public volatile app.injection.ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper injectedContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the original inflater as it was and returns a copy bound to the
        // wrapper.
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
        // contextAttached only becomes true inside initContextWrapper, which also creates the
        // wrapper. A true flag therefore means there is a wrapper to return.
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
        // The framework checks this flag after the callback, and the super method that would
        // normally set it is not called here.
        super.onAttach(activity);
        android.content.ContextWrapper layoutInflaterContextWrapper = this.injectedContext;
        // Passes when there is no wrapper yet, or when the wrapper still belongs to this same
        // activity.
        Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.findActivity(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException unless the component is a
            // ToolPickerFragmentInjector and this is a ToolPickerFragment.
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            ToolPickerFragment toolPickerFragment = (ToolPickerFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Once either overload has set the flag, later attaches skip the component lookup.
        if (!this.injected) {
            this.injected = true;
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            ToolPickerFragment toolPickerFragment = (ToolPickerFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked: the lock is taken only while the manager is still null, and the
            // second check inside keeps creation to a single manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new app.injection.ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
