/*
 * Base for binding fragments that take their dependencies from a lazily built component. It wraps
 * the fragment's context and layout inflater in LayoutInflaterContextWrapper and builds the
 * ComponentManager2 on first use under a lock. It runs a one-time injection step from whichever
 * attach callback, u(Activity) or v(Context), arrives first. That step casts this to
 * ImageListFragment, so that is the only subclass it accepts.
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
public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
	/**
	 * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
	 */
	public volatile ComponentManager2 componentManager;
	public final Object componentLock;
	/**
	 * Set only alongside contextWrapper, so it can be true only once the wrapper exists.
	 */
	public boolean hasContextAvailable;
	/**
	 * Guards the injection step so it runs once even though both attach callbacks contain it.
	 */
	public boolean injected;
	public LayoutInflaterContextWrapper contextWrapper;
	
	public BaseHiltFragment() {
		super();
		this.componentLock = new Object();
		this.injected = false;
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// The base inflater is cloned around a wrapper holding that inflater and this fragment, so
		// views inflated here see the wrapped context.
		return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
	}
	
	public final void initContextWrapper() {
		// Built once; later calls leave both the wrapper and hasContextAvailable unchanged.
		if (this.contextWrapper == null) {
			final Context f = super.getContext();
			this.contextWrapper = new LayoutInflaterContextWrapper(f, this);
			this.hasContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Context getContext() {
		// Null comes back only when the base has no context and hasContextAvailable is false.
		// Otherwise the wrapper is created if needed and returned in place of the base context.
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
		// The check passes on first attach, when no wrapper exists yet, or when the wrapper's
		// activity is the one now attaching. Attaching to a different activity fails it with the
		// given message.
		Preconditions.checkState(contextWrapper == null || ComponentManager2.findBaseContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			// The component is cast to the entry point and then to FragmentComponentImpl to reach
			// the singleton component's prefs provider.
			app.di.ViewModelComponent entryPoint = (app.di.ViewModelComponent) this.generatedComponent();
			ImageListFragment fragment = (ImageListFragment) this;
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
			ImageListFragment fragment = (ImageListFragment) this;
			PrefsStore prefsStore = (PrefsStore) ((ViewModelComponent) entryPoint).singletonComponent.sharedPrefProvider.get();
		}
	}
	
	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			final Object componentLock = this.componentLock;
			// Double-checked locking on a private lock: the inner null check stops two threads
			// that both saw null from creating two managers.
			synchronized (componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ComponentManager2(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}
}
