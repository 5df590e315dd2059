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

import androidx.lifecycle.c0_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.c2_2;

import app.base2.BindingFragment;
import app.di.FragmentComponentImpl;
import app.hilt.ComponentHolder;
import app.injection.ComponentManager2;
import app.injection.LayoutInflaterContextWrapper;
import app.storage.PrefsStore;
import app.util.text.TextCompatUtils;
import app.viewbinding.LayoutBinding;

public abstract class BaseHiltFragment<T extends LayoutBinding> extends BindingFragment<T> implements ComponentHolder {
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
	public final LayoutInflater J(Bundle bundle) {
		final LayoutInflater inflater = super.J(bundle);
		// The base inflater is cloned around a wrapper holding that inflater and this fragment, so
		// views inflated here see the wrapped context.
		return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
	}
	
	public final void initContextWrapper() {
		// Built once; later calls leave both the wrapper and hasContextAvailable unchanged.
		if (this.contextWrapper == null) {
			final Context f = super.f();
			this.contextWrapper = new LayoutInflaterContextWrapper(f, this);
			this.hasContextAvailable = c2_2.A(super.f());
		}
	}
	
	@Override
	public final Context f() {
		// Null comes back only when the base has no context and hasContextAvailable is false.
		// Otherwise the wrapper is created if needed and returned in place of the base context.
		if (super.f() == null && !this.hasContextAvailable) {
			return null;
		}
		this.initContextWrapper();
		return this.contextWrapper;
	}
	
	@Override
	public final c0_2 getDefaultViewModelProviderFactory() {
		return TextCompatUtils.createFragmentWorkerFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public final void u(final Activity activity) {
		C = true;
		final LayoutInflaterContextWrapper contextWrapper = this.contextWrapper;
		// The check passes on first attach, when no wrapper exists yet, or when the wrapper's
		// activity is the one now attaching. Attaching to a different activity fails it with the
		// given message.
		c_2.l(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			// The component is cast to the entry point and then to FragmentComponentImpl to reach
			// the singleton component's prefs provider.
			ImageListEntryPoint entryPoint = (ImageListEntryPoint) this.generatedComponent();
			ImageListFragment fragment = (ImageListFragment) this;
			PrefsStore prefsStore = (PrefsStore) ((FragmentComponentImpl) entryPoint).singletonComponent.prefsProvider.get();
		}
	}
	
	@Override
	public final void v(final Context context) {
		super.v(context);
		this.initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			ImageListEntryPoint entryPoint = (ImageListEntryPoint) this.generatedComponent();
			ImageListFragment fragment = (ImageListFragment) this;
			PrefsStore prefsStore = (PrefsStore) ((FragmentComponentImpl) entryPoint).singletonComponent.prefsProvider.get();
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
