/*
 * Supplies the Hilt injection plumbing for HomeFragment: it wraps the fragment's context and
 * inflater in h_2, lazily creates one c9.f_2 component manager, and on attach fills HomeFragment's
 * sharedPref and nativeAdHelper from the singleton component. Both attach callbacks run
 * ensureComponent and then injectIfNeeded, so the wrapper exists before injection reads the
 * component through x().
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0_2;

import app.ads3.AdLoader;
import base.BindingFragment;
import prefs.PrefsStore;

import app.injection.h_2;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import com.google.android.gms.internal.measurement.c2_2;

public abstract class HiltBaseFragment<T extends s1.a_2> extends BindingFragment<T> implements e9.b_2 {
    /**
     * Volatile so the unlocked null check in x() sees a fully published manager; creation happens
     * under componentLock.
     */
    public volatile c9.f_2 componentManager;

    public boolean injectionReady;
    public final Object componentLock = new Object();
    public h_2 fragmentContextWrapper;
    public boolean injected = false;

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void ensureComponent() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.f();
            boolean enabled = true;
            this.fragmentContextWrapper = new h_2(context, this);
            // injectionReady is true only when c2_2.A accepts the base context; f() uses it to
            // decide whether to return null.
            if (!c2_2.A(super.f())) {
                enabled = false;
            }
            this.injectionReady = enabled;
        }
    }

    // Injects the dependencies of HomeFragment from the singleton component.
    public final void injectIfNeeded() {
        // The flag makes injection run once, even though both attach callbacks call this method.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentEntryPoint entry = (FragmentComponentEntryPoint) x();
            // Casting this to HomeFragment means any other subclass fails here with
            // ClassCastException.
            HomeFragment injected = (HomeFragment) this;

            FragmentComponentImpl component = (FragmentComponentImpl) entry;
            SingletonComponentImpl singleton = component.singletonComponent;
            injected.sharedPref = (PrefsStore) singleton.prefsProvider.get();
            injected.nativeAdHelper = (AdLoader) singleton.storeProvider.get();
        }
    }

    @Override
    public final Context f() {
        // Before attachment, with no base context and injectionReady false, returns null.
        // Otherwise it always returns the h_2 wrapper, creating it first if needed.
        if (super.f() == null && !this.injectionReady) {
            return null;
        } else {
            ensureComponent();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final c0_2 getDefaultViewModelProviderFactory() {
        return t6.a_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void u(Activity activity) {
        C = true;
        h_2 wrapper = this.fragmentContextWrapper;
        // Re-attaching with a wrapper whose base resolves to a different activity fails this check
        // with the message given.
        com.bumptech.glide.c_2.l(wrapper == null || c9.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final void v(Context context) {
        super.v(context);
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final Object x() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new c9.f_2(this);
                }
            }
        }

        c9.f_2 manager = this.componentManager;
        return manager.x();
    }

}
