/*
 * Supplies one view-model piece from a host activity, chosen by index: 0 gives the default
 * provider factory, 1 the view model store, and any other value the default creation extras. It
 * reads the activity on each invoke rather than caching.
 */
package app.providers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final ComponentActivity $receiver;
    public final int $function;

    public ActivityProvider(ComponentActivity activity, int index) {
        super(0);
        this.$receiver = activity;
        this.$function = index;
    }

    @Override
    public final Object invoke() {
        switch (this.$function) {
            case 0:
                return this.$receiver.getDefaultViewModelProviderFactory();
            case 1:
                return this.$receiver.getViewModelStore();
            default:
                return this.$receiver.getDefaultViewModelCreationExtras();
        }
    }
}
