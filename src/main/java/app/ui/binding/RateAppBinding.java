/*
 * Binding of the rate dialog (layout dialog_rate_app): the FrameLayout root, the later and rate
 * buttons and the rating bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

public final class RateAppBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView btnLater;
    public final TextView btnRate;
    public final AppCompatRatingBar rateBar;

    public RateAppBinding(final FrameLayout root, final TextView btnLater, final TextView btnRate, final AppCompatRatingBar rateBar) {
        this.root = root;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.rateBar = rateBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
