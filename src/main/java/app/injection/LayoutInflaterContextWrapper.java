/*
 * Wraps a fragment's context so that a request for the layout inflater returns an inflater cloned
 * into this wrapper, which is built once and then reused. Every other service request goes to the
 * base context. Each constructor registers a LifecycleObserverTask on the fragment, so a null
 * fragment fails at fragment.getClass() before that happens.
 */
package app.injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.savedstate.LifecycleObserverTask;

public final class LayoutInflaterContextWrapper extends ContextWrapper {

    public LayoutInflater baseInflater;
    public LayoutInflater clonedInflater;

    public LayoutInflaterContextWrapper(Context context, Fragment fragment) {
        super(Objects.requireNonNull(context));

        LifecycleObserverTask observer = new LifecycleObserverTask(3, this);
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    public LayoutInflaterContextWrapper(LayoutInflater inflaterInstance, Fragment fragment) {
        super(Objects.requireNonNull(inflaterInstance.getContext()));

        LifecycleObserverTask observer = new LifecycleObserverTask(3, this);
        baseInflater = inflaterInstance;

        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }

        // The first constructor leaves baseInflater null, so in that case it is fetched here from
        // the base context. Cloning it with this wrapper makes the views it inflates see this
        // context.
        if (clonedInflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            clonedInflater = baseInflater.cloneInContext(this);
        }

        return clonedInflater;
    }
}
