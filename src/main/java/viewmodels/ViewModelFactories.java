/*
 * Default view-model factories of the injected screens: they come from the screen's activity
 * component, so that the app's view models are created with their dependencies.
 */
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;

import dagger.hilt.EntryPoints;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory activityFactory(Object activity, ViewModelProvider.Factory delegate) {
        return EntryPoints.get(activity, AppComponent.class).getSyncRepository().fromActivity(activity, delegate);
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return EntryPoints.get(fragment.requireActivity(), AppComponent.class).getSyncRepository().fromFragment(fragment, delegate);
    }
}
