/*
 * Base of an activity that Hilt would inject but that has no Hilt-style base of its own
 * (DetailActivity): it makes its component manager once, fills its empty public fields from the
 * components when its context is there (ContextListener), and has its view models made by the
 * components' factory, as MainDocumentActivity does for itself.
 */
package app.coroutines;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base2.BindingActivity;
import app.injection.ComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedBindingActivity<T extends ViewBinding> extends BindingActivity<T> implements GeneratedComponentManager {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();

    public InjectedBindingActivity() {
        addOnContextAvailableListener(new ContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
