/*
 * Gives a binding fragment its dependency-injection component and a wrapped context. The first
 * attach builds a LayoutInflaterContextWrapper around the host context. injectFragment then takes
 * the component from a lazily created ComponentManager2 and stores its PrefsStore in
 * ToolOptionsFragment.sharedPref. Both getContext and the layout inflater hand out wrappers that
 * carry this fragment, so views inflated here share that context. The default view-model factory
 * is routed through TextCompatUtils. sharedPref is only filled once onAttach has run, because
 * injection happens there and nowhere else.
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

public abstract class ComponentFragmentBase<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager {
    /**
     * Set once, in ensureContextWrapper, from c2_2.A applied to the framework context; getContext
     * reads it when the framework context is null.
     */
    public boolean contextAttached;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public LayoutInflaterContextWrapper layoutContext;
    /**
     * Both onAttach overloads call injectFragment, so this flag keeps the component lookup to a
     * single run.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper built from it and this fragment, so views inflated
        // through the result get the wrapped context, not the bare host one.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built only once; later calls keep the first wrapper even if the framework context
        // changes, which onAttach(Activity) checks.
        if (this.layoutContext == null) {
            Context context = super.getContext();
            this.layoutContext = new LayoutInflaterContextWrapper(context, this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no framework context and the stored flag is false;
        // otherwise the wrapper is built on demand and returned instead of the framework context.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.layoutContext;
    }

    // Injects the shared preferences once, from the fragment's generated component.
    public final void injectFragment() {
        if (!this.injectionDone) {
            // The flag is set before the lookup, so if a cast or the provider throws, a later
            // attach does not retry.
            this.injectionDone = true;
            // Precondition: this must be a ToolOptionsFragment and the component a
            // FragmentComponentImpl, or the casts here throw ClassCastException.
            app.di.ViewModelComponent component = (app.di.ViewModelComponent) generatedComponent();
            ((ToolOptionsFragment) this).sharedPref = (PrefsStore) ((ViewModelComponent) component).singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.layoutContext;
        // When a wrapper already exists, the activity found behind it must be the one now
        // attaching; that condition and the retained-fragment message go to c_2.l.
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
                    // Constructed with this fragment; every call, first or later, takes its result
                    // from the manager's own generatedComponent.
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default fragment factory through TextCompatUtils, so view models from this
        // fragment's default provider go through that helper.
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
