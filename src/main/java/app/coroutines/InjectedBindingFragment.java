/*
 * Base of a fragment that Hilt would inject but that has no Hilt-style base of its own
 * (SearchFragment): it hands out its activity's components, and when it attaches, each of its
 * empty public fields whose type a component makes gets that instance, as ContextListener does for
 * the activities (SearchFragment: the PrefsStore and the AdLoader).
 */
package app.coroutines;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.base2.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    @Override
    public Object generatedComponent() {
        return ((GeneratedComponentManager) requireActivity()).generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        new ContextListener(this, 0).onContextAvailable(context);
    }
}
