/*
 * Gives a binding fragment its dependency-injection component and a wrapped context. The first
 * attach builds a LayoutInflaterContextWrapper around the host context. injectFragment then takes
 * the component from a lazily created ComponentManager2 and stores its PrefsStore in
 * ToolMenuFragment.sharedPref. getContext and the layout inflater both return wrappers that carry
 * this fragment. The default view-model factory passes through TextCompatUtils. ToolMenuFragment.L
 * throws unless this injection has already run in onAttach.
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

public abstract class ComponentFragmentBaseTwo<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager {
    /**
     * Set once, in ensureContextWrapper, from c2_2.A applied to the framework context; getContext
     * consults it only when the framework context is null.
     */
    public boolean contextAttached;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public LayoutInflaterContextWrapper layoutContext;
    /**
     * Both onAttach overloads call injectFragment; this flag makes the second call a no-op.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around it and this fragment, so views inflated
        // through the result see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built only once; the first wrapper is kept for the fragment's life, which the activity
        // check in onAttach(Activity) relies on.
        if (this.layoutContext == null) {
            Context context = super.getContext();
            this.layoutContext = new LayoutInflaterContextWrapper(context, this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is neither a framework context nor a true flag; otherwise the
        // wrapper, not the framework context, is returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.layoutContext;
    }

    // Injects the shared preferences once, from the fragment's generated component.
    public final void injectFragment() {
        if (!this.injectionDone) {
            // Set before the lookup, so a failure below is not retried on a later attach.
            this.injectionDone = true;
            // Precondition: this must be a ToolMenuFragment and the component a
            // FragmentComponentImpl, or the casts throw ClassCastException.
            app.di.ViewModelComponent component = (app.di.ViewModelComponent) generatedComponent();
            ((ToolMenuFragment) this).sharedPref = (PrefsStore) ((ViewModelComponent) component).singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.layoutContext;
        // A second attach must come from the activity behind the existing wrapper; that condition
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
                    // Constructed with this fragment; every call takes its result from the
                    // manager's own generatedComponent.
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default fragment factory through TextCompatUtils before it is handed out.
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
