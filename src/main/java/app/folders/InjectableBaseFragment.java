/*
 * Gives FolderFragment the same lazy component and context wrapping as InjectableFragment.
 * getContext and onAttach create componentContext once around the host context. generatedComponent
 * builds the ComponentManager2 under componentLock on first use. Whichever onAttach overload runs
 * first performs the injection, guarded by the injected flag. The injection casts this to
 * FolderFragment, so only that subclass fits.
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

public abstract class InjectableBaseFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Marked volatile so the lock-free first read in generatedComponent sees a completely
     * constructed manager.
     */
    public volatile ComponentManager2 component;
    public final Object componentLock;
    /**
     * Taken from c2_2.A when injectComponent first runs, then consulted by getContext.
     */
    public boolean hiltInjected;
    /**
     * Both onAttach overloads check and set this flag, so injection happens only once per
     * instance.
     */
    public boolean injected;

    public InjectableBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater handed out wraps this fragment in a LayoutInflaterContextWrapper.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    public final void injectComponent() {
        // Runs only while no wrapper exists, so the first host context is the one kept.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            this.hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless hiltInjected is set; no wrapper is built in that
        // case.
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
        // Marks the superclass call as made without invoking super.onAttach(Activity), which
        // satisfies Fragment's check of mCalled.
        super.onAttach(activity);
        LayoutInflaterContextWrapper wrapper = this.componentContext;
        // The condition is true when there is no wrapper yet or the wrapper's activity matches the
        // activity being attached.
        Preconditions.checkState(wrapper == null || ComponentManager2.findBaseContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!this.injected) {
            this.injected = true;
            // Member injection; the resolved dependency is not kept
            app.di.ViewModelComponent injector = (app.di.ViewModelComponent) generatedComponent();
            FolderFragment fragment = (FolderFragment) this;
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
            FolderFragment fragment = (FolderFragment) this;
            PrefsStore prefsStore = (PrefsStore) ((ViewModelComponent) injector).singletonComponent.sharedPrefProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids taking the lock once the manager exists, and the inner one
        // ensures only one thread creates it.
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
