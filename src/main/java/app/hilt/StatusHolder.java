/*
 * Lifecycle of the activity-retained component: listeners registered on it run once, when the
 * component's holder view model is cleared.
 */
package app.hilt;

import dagger.hilt.android.ActivityRetainedLifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public final class StatusHolder implements ActivityRetainedLifecycle {
    private final Set<OnClearedListener> listeners = new LinkedHashSet<>();

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        listeners.remove(listener);
    }

    public void dispatchOnCleared() {
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
        listeners.clear();
    }
}
