/*
 * Base fragment that lazily sets up a dependency component and a wrapped context for ViewBinding
 * fragments. The first getContext or onAttach call creates componentContext around the host
 * context. generatedComponent builds the ComponentManager2 once under componentLock. The first
 * call to either onAttach overload resolves the injection, and the injected flag makes sure that
 * happens only once. The injection casts this to FolderListFragment, so subclasses must be of that
 * type.
 */
package app.folders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base2.BindingFragment;
import app.injection.ComponentManager2;
import app.injection.LayoutInflaterContextWrapper;
import app.util.text.TextCompatUtils;
import app.di.ViewModelComponent;
import app.prefs.PrefsStore;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * volatile, so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager2 component;
    public final Object componentLock;
    /**
     * Set from c2_2.A on the first injectComponent call and read afterwards by getContext.
     */
    public boolean hiltInjected;
    /**
     * Shared by both onAttach overloads, so injection runs at most once per instance.
     */
    public boolean injected;

    public InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters returned by this fragment use a LayoutInflaterContextWrapper bound to this
        // fragment.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    public final void injectComponent() {
        // Its body runs only once; later calls keep the first wrapper even if the host context
        // changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            this.hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment the super context is null, and unless hiltInjected is set, null is
        // returned without creating a wrapper.
        if (super.getContext() == null && !this.hiltInjected) {
            return null;
        }
        injectComponent();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets mCalled directly instead of calling super.onAttach(Activity); Fragment checks this
        // flag to confirm the superclass method ran.
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = this.componentContext;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now being attached.
        Preconditions.checkState(wrapper == null || ComponentManager2.findBaseContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!this.injected) {
            this.injected = true;
            // Member injection; the resolved dependency is not kept
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            FolderListFragment fragment = (FolderListFragment) this;
            PrefsStore prefsStore = (PrefsStore) ((ViewModelComponent) injector).singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final void onAttach(Context c) {
        super.onAttach(c);
        injectComponent();
        if (!this.injected) {
            this.injected = true;
            // Member injection; the resolved dependency is not kept
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            FolderListFragment fragment = (FolderListFragment) this;
            PrefsStore prefsStore = (PrefsStore) ((ViewModelComponent) injector).singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked null test skips the lock on later calls, and the
        // second test inside stops two threads from both creating a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager2(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
