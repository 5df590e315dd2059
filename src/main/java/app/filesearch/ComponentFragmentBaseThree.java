/*
 * Gives a binding fragment its dependency-injection component and a wrapped context. The first
 * attach builds a LayoutInflaterContextWrapper around the host context. injectFragment then takes
 * the component from a lazily created ComponentManager2 and stores its PrefsStore in
 * FileSearchFragment.sharedPref. ToolClickHandler later reads that field to check isGranted.
 * getContext and the layout inflater both return wrappers carrying this fragment, and the default
 * view-model factory passes through TextCompatUtils.
 */
package app.filesearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base2.BindingFragment;
import app.di.ViewModelComponent;
import app.injection.ComponentManager2;
import app.injection.LayoutInflaterContextWrapper;
import app.prefs.PrefsStore;
import app.util.text.TextCompatUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentFragmentBaseThree<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager {
    /**
     * Set once, in ensureContextWrapper, from c2_2.A applied to the framework context; read by
     * getContext only when the framework context is null.
     */
    public boolean contextAttached;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public LayoutInflaterContextWrapper layoutContext;
    /**
     * Keeps the two onAttach overloads, which both call injectFragment, from injecting twice.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around it and this fragment, so inflated views see
        // the wrapped context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and kept; onAttach(Activity) compares a later activity against
        // it.
        if (this.layoutContext == null) {
            Context context = super.getContext();
            this.layoutContext = new LayoutInflaterContextWrapper(context, this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only without both a framework context and a true flag; otherwise the wrapper is
        // returned in place of the framework context.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.layoutContext;
    }

    // Injects the shared preferences once, from the fragment's generated component.
    public final void injectFragment() {
        if (!this.injectionDone) {
            // Set before the lookup, so if a cast or the provider throws, injection is not
            // attempted again.
            this.injectionDone = true;
            // Precondition: this must be a FileSearchFragment and the component a
            // FragmentComponentImpl, or the casts throw ClassCastException.
            app.di.ViewModelComponent component = (app.di.ViewModelComponent) generatedComponent();
            ((FileSearchFragment) this).sharedPref = (PrefsStore) ((ViewModelComponent) component).singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.layoutContext;
        // If a wrapper already exists, its activity must match the one attaching; that condition
        // and the retained-fragment message go to c_2.l.
        dagger.hilt.internal.Preconditions.checkState(layoutInflaterContextWrapper == null || ComponentManager2.findBaseContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Constructed with this fragment; the result always comes from the manager's
                    // own generatedComponent.
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default fragment factory through TextCompatUtils before handing it out.
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
