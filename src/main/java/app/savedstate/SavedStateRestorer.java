/*
 * Wraps a SavedStateRegistryImpl so that saved state can be restored into it before its owner
 * starts, and later written back out. performRestore must run once, while the owner's lifecycle is
 * below STARTED. It keeps the nested bundle found under the registry key. performSave merges that
 * restored bundle with each registered provider's output and writes the result back under the same
 * key.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import bundles.BundleBuilder;
import pairs.Pair2;
import savedstate2.SavedStateRegistryImpl;

/**
 * Embeds <code>SavedStateRegistry</code>. Use this class to perform state save/restore.
 */
public final class SavedStateRestorer
{
    /**
     * The internal implementation used to attach and restore saved state.
     */
    public final SavedStateRegistryImpl controller;

    /**
     * The registry attached to this restorer.
     */
    public final SavedStateRegistry registry;

    /**
     * The registry is built on the same controller, so anything registered through it shares the
     * restoredState, providers and lock used here.
     */
    public SavedStateRestorer(final SavedStateRegistryImpl controller) {
        this.controller = controller;
        this.registry = new SavedStateRegistry(controller);
    }

    /**
     * Restores state from the given bundle. Attaches the registry first if needed; fails when the owner
     * is already at least STARTED or when state was already restored.
     *
     * @param bundle An optional [Bundle] containing previously saved state, or null if no saved state exists.
     */
    public final void performRestore(final Bundle bundle) {
        SavedStateRegistryImpl impl = this.controller;
        LifecycleOwner owner = impl.owner;
        // Attaching happens before both checks below, so a call that then throws still leaves the
        // controller attached.
        if (!impl.attached) {
            impl.performAttach();
        }
        // Only states below STARTED pass, for example CREATED, while STARTED or RESUMED throw.
        if (((B_2) owner.getLifecycle()).d.isAtLeast(Lifecycle.State.STARTED)) {
            String message = "performRestore cannot be called when owner is " + ((B_2) owner.getLifecycle()).d;
            throw new IllegalStateException(message.toString());
        }
        if (impl.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // With no bundle, or no registry key in it, restoredState becomes null; restored is set
        // either way, so a later call with restored still true throws above.
        impl.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                ? com.bumptech.glide.d_2.o("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
        impl.restored = true;
    }

    /**
     * Saves the restored state plus the state of every registered provider into the given [Bundle].
     */
    public final void performSave(final Bundle bundle) {
        SavedStateRegistryImpl impl = this.controller;
        // Restored entries are copied in first, so a provider with a matching key overwrites them;
        // for example, restored {a, b} plus provider a keeps b from the restore and a from the
        // provider.
        Bundle outState = BundleBuilder.bundleOf(Arrays.copyOf(new Pair2[0], 0));
        Bundle restoredState = impl.restoredState;
        if (restoredState != null) {
            outState.putAll(restoredState);
        }
        synchronized (impl.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) impl.providers.entrySet()) {
                String key = (String) entry.getKey();
                Bundle providerState = ((SavedStateProvider) entry.getValue()).saveState();
                outState.putBundle(key, providerState);
            }
        }
        // With nothing restored and no providers, the caller's bundle gets no entry under the key.
        if (!outState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", outState);
        }
    }
}
