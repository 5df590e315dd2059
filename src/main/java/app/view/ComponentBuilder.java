/*
 * Builds the view-model component for one view model request: a ProviderHolder whose five slots
 * are the view-model entries (ids 0 to 4) of ServiceFactory's view-model table.
 */
package app.view;

import app.di.ActivityComponent;
import app.di.ProviderHolder;
import app.di.ServiceFactory;
import app.di.SingletonComponent;

public final class ComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public ComponentBuilder(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    public ProviderHolder build() {
        ProviderHolder holder = new ProviderHolder();
        holder.firstProvider = new ServiceFactory(singletonComponent, 0, 1);
        holder.secondProvider = new ServiceFactory(singletonComponent, 1, 1);
        holder.thirdProvider = new ServiceFactory(singletonComponent, 2, 1);
        holder.fourthProvider = new ServiceFactory(singletonComponent, 3, 1);
        holder.fifthProvider = new ServiceFactory(singletonComponent, 4, 1);
        return holder;
    }
}
