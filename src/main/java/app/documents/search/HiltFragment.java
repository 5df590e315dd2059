/*
 * Adds one-time dependency injection and a wrapped context to a binding fragment. Attaching
 * through u or v builds injectionContext from the parent context and then runs inject. inject
 * takes the component from x and reads the ad loader from its singleton providers. The casts in
 * inject mean that only DocumentSearchFragment can use this class.
 */
package app.documents.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.c2_2;

import app.ads3.AdLoader;
import app.base2.BindingFragment;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;
import app.prefs.PrefsStore;

public abstract class HiltFragment<T extends s1.a_2> extends BindingFragment<T> implements e9.b_2 {
    public volatile c9.f_2 componentManager;
    public c9.h_2 injectionContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final LayoutInflater J(Bundle bundle) {
        // Views inflated here get this fragment's c9.h_2 wrapper as their context, not the
        // parent's.
        LayoutInflater onGetLayoutInflater = super.J(bundle);
        return onGetLayoutInflater.cloneInContext(new c9.h_2(onGetLayoutInflater, this));
    }

    @Override
    public final Context f() {
        // Returns null only while the parent has no context and contextReady is false.
        if (super.f() == null && !this.contextReady) {
            return null;
        }
        ensureInjectionContext();
        return this.injectionContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return t6.a_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjectionContext() {
        if (this.injectionContext == null) {
            this.injectionContext = new c9.h_2(super.f(), this);
            this.contextReady = c2_2.A(super.f());
        }
    }

    @Override
    public final void u(Activity activity) {
        this.C = true;
        c9.h_2 layoutInflaterContextWrapper = this.injectionContext;
        // Checks that any earlier wrapper's c9.f_2.b base is this same activity, because a
        // wrapper, once built, is never replaced.
        com.bumptech.glide.c_2.l(layoutInflaterContextWrapper == null || c9.f_2.b(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        inject();
    }

    @Override
    public final void v(Context context) {
        super.v(context);
        ensureInjectionContext();
        inject();
    }

    @Override
    public final Object x() {
        // Double-checked creation under componentLock means only one c9.f_2 is built, and volatile
        // makes the unlocked read see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new c9.f_2(this);
                }
            }
        }
        return this.componentManager.x();
    }

    public final void inject() {
        // u and v both call this, so the flag makes the providers get read only once.
        if (!this.injected) {
            this.injected = true;
            SnapDocBinding snapDocBinding = (SnapDocBinding) x();
            SingletonComponent singletonComponent = ((ViewModelComponent) snapDocBinding).singletonComponent;
            ((DocumentSearchFragment) this).nativeAdHelper = (AdLoader) singletonComponent.storeProvider.get();
            PrefsStore prefsStore = (PrefsStore) singletonComponent.prefsStoreProvider.get();
        }
    }
}
