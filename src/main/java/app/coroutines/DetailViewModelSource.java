/*
 * Supplies one view-model piece from the DetailActivity, chosen by index: 0 gives the default
 * provider factory, 1 the view model store, and any other value the default creation extras. It
 * reads the activity on each invoke rather than caching.
 */
package app.coroutines;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailViewModelSource extends Lambda implements Function0 {
    public final int $function;
    public final DetailActivity $receiver;

    public DetailViewModelSource(DetailActivity detailActivity, int index) {
        super(0);
        this.$function = index;
        this.$receiver = detailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$function) {
            case 0:
                return this.$receiver.getDefaultViewModelProviderFactory();
            case 1:
                return this.$receiver.getViewModelStore();
            // Index 2 and every other value not handled above land here.
            default:
                return this.$receiver.getDefaultViewModelCreationExtras();
        }
    }
}
