/*
 * The view-model factory of the app's components: a screen's default factory creates the app's
 * injected view models through a freshly built view-model component, and hands every other view
 * model class to the screen's own default factory.
 */
package app.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ProviderHolder;
import app.di.ServiceFactory;
import app.view.ComponentBuilder;

import java.util.Map;

public final class SyncRepository {
    /** The injected view models, by the names the component was generated with. */
    public final Map keys;
    public final ComponentBuilder componentBuilder;

    public SyncRepository(Map keys, int unused, ComponentBuilder componentBuilder) {
        this.keys = keys;
        this.componentBuilder = componentBuilder;
    }

    public ViewModelProvider.Factory fromActivity(Object activity, ViewModelProvider.Factory delegate) {
        return factory(delegate);
    }

    public ViewModelProvider.Factory fromFragment(Object fragment, ViewModelProvider.Factory delegate) {
        return factory(delegate);
    }

    private ViewModelProvider.Factory factory(ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ProviderHolder holder = componentBuilder.build();
                ServiceFactory[] entries = {holder.firstProvider, holder.secondProvider, holder.thirdProvider,
                        holder.fourthProvider, holder.fifthProvider};
                for (ServiceFactory entry : entries) {
                    Object viewModel = entry.get();
                    if (modelClass.isInstance(viewModel)) {
                        return modelClass.cast(viewModel);
                    }
                }
                return delegate.create(modelClass);
            }
        };
    }
}
