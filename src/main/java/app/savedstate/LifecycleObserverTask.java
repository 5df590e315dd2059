/*
 * Lifecycle observer with two kinds. Kind 3 belongs to a fragment's LayoutInflaterContextWrapper:
 * when the fragment is destroyed it drops the wrapper's inflaters, so the wrapper no longer holds
 * views of a dead fragment. Kind 0 belongs to a SavedStateOwner: at ON_CREATE it removes itself and
 * recreates the components listed under "classes_to_restore" in the owner's restored state for
 * "androidx.savedstate.Restarter".
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import app.injection.LayoutInflaterContextWrapper;

public final class LifecycleObserverTask implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 3) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                LayoutInflaterContextWrapper wrapper = (LayoutInflaterContextWrapper) target;
                wrapper.baseInflater = null;
                wrapper.clonedInflater = null;
            }
            return;
        }
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        source.getLifecycle().removeObserver(this);
        Bundle restarter = ((SavedStateOwner) target).getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
        if (restarter == null) {
            return;
        }
        ArrayList<String> classes = restarter.getStringArrayList("classes_to_restore");
        if (classes == null) {
            throw new IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
        }
        for (String className : classes) {
            try {
                Constructor<? extends SavedStateRegistry.AutoRecreated> constructor = Class.forName(className, false, getClass().getClassLoader())
                        .asSubclass(SavedStateRegistry.AutoRecreated.class).getDeclaredConstructor();
                constructor.setAccessible(true);
                constructor.newInstance().onRecreated((SavedStateRegistryOwner) target);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to recreate " + className, e);
            }
        }
    }
}
