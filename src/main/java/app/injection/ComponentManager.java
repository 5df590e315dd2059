/*
 * The activity component manager of the injected activities: builds, once, the activity's
 * component (AppComponent) over the application's singleton component.
 */
package app.injection;

import android.app.Activity;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.SingletonComponent;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ComponentManager implements GeneratedComponentManager {
    public final Activity activity;
    private final Object lock = new Object();
    private volatile AppComponent component;
    /** The activity's saved-state handle holder: its target is the creation extras while the activity lives. */
    private final SavedStateHandleHolder delegate = new SavedStateHandleHolder();

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    SingletonComponent singletonComponent = (SingletonComponent)
                            ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
                    component = new AppComponent(singletonComponent, new ActivityComponent(singletonComponent));
                }
            }
        }
        return component;
    }

    public SavedStateHandleHolder getDelegate() {
        return delegate;
    }
}
