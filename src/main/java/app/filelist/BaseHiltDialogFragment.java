/*
 * Base for FileListFragment that supplies its dependencies from a component built on demand.
 * Context and inflater are both routed through a LayoutInflaterContextWrapper created once. The
 * ComponentManager2 is made lazily under componentLock. The attach callbacks u(Activity) and
 * v(Context) each run an injection step, but the injected flag lets only the first one do it.
 * Because that step casts this to FileListFragment, no other subclass can attach without a
 * ClassCastException.
 */
package app.filelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base2.BindingFragment;
import app.di.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.ComponentManager2;
import app.injection.LayoutInflaterContextWrapper;
import app.prefs.PrefsStore;
import app.util.text.TextCompatUtils;
import androidx.viewbinding.ViewBinding;
public abstract class BaseHiltDialogFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
	/**
	 * Volatile so a thread skipping the lock in generatedComponent never sees a half-built
	 * manager.
	 */
	public volatile ComponentManager2 componentManager;
	public final Object componentLock;
	/**
	 * Only written in initContextWrapper together with the wrapper, so true implies a wrapper
	 * exists.
	 */
	public boolean hasContextAvailable;
	/**
	 * Shared by u and v so whichever callback runs second skips the injection step.
	 */
	public boolean injected;
	public LayoutInflaterContextWrapper contextWrapper;
	
	public BaseHiltDialogFragment() {
		super();
		this.componentLock = new Object();
		this.injected = false;
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Inflation uses a clone of the base inflater bound to a wrapper around that inflater and
		// this fragment.
		return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
	}
	
	public final void initContextWrapper() {
		// Runs its body once; afterwards the wrapper and hasContextAvailable stay fixed.
		if (this.contextWrapper == null) {
			final Context f = super.getContext();
			this.contextWrapper = new LayoutInflaterContextWrapper(f, this);
			this.hasContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Context getContext() {
		// Returns null only if the base reports no context and hasContextAvailable is false; in
		// every other case callers get the wrapper, not the base context.
		if (super.getContext() == null && !this.hasContextAvailable) {
			return null;
		}
		this.initContextWrapper();
		return this.contextWrapper;
	}
	
	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public final void onAttach(final Activity activity) {
		super.onAttach(activity);
		final LayoutInflaterContextWrapper contextWrapper = this.contextWrapper;
		// Passes when there is no wrapper yet or when the wrapper resolves to the activity being
		// attached; otherwise it fails with the retained-fragment message.
		Preconditions.checkState(contextWrapper == null || ComponentManager2.findBaseContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			// Reaching the prefs provider requires the component to be both a FileListEntryPoint
			// and a FragmentComponentImpl.
			app.di.ViewModelComponent entryPoint = (app.di.ViewModelComponent) this.generatedComponent();
			FileListFragment fragment = (FileListFragment) this;
			PrefsStore prefsStore = (PrefsStore) ((ViewModelComponent) entryPoint).singletonComponent.sharedPrefProvider.get();
		}
	}
	
	@Override
	public final void onAttach(final Context context) {
		super.onAttach(context);
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			app.di.ViewModelComponent entryPoint = (app.di.ViewModelComponent) this.generatedComponent();
			FileListFragment fragment = (FileListFragment) this;
			PrefsStore prefsStore = (PrefsStore) ((ViewModelComponent) entryPoint).singletonComponent.sharedPrefProvider.get();
		}
	}
	
	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			final Object componentLock = this.componentLock;
			// The second null check inside the lock keeps concurrent first callers from each
			// building a ComponentManager2.
			synchronized (componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ComponentManager2(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}
}
