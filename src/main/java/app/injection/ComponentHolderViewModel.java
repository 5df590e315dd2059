/*
 * A ViewModel that keeps an ActivityComponent and a TypedDelegate across configuration changes.
 * When it is cleared, it reaches the retained lifecycle through the component's entry point and
 * calls dispatchOnCleared on it.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import app.di.ActivityComponent;
import dagger.hilt.EntryPoints;
import app.hilt.StatusHolder;


public final class ComponentHolderViewModel extends ViewModel {
    public final ActivityComponent component;
    public final SavedStateHandleHolder provider;

    public ComponentHolderViewModel(ActivityComponent component, SavedStateHandleHolder provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void onCleared() {
        ((StatusHolder) ((ActivityComponent) EntryPoints.get(this.component, ActivityComponent.class)).statusProvider.get()).dispatchOnCleared();
    }
}
