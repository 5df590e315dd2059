/*
 * Binding of the exit dialog (layout dialog_exit_app): the FrameLayout root, the native-ad
 * container and its shimmer, the three buttons, the call-to-action block, the content block, the
 * divider and the title text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ExitAppBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;
    public final TextView btnJustNow;
    public final TextView btnTurnOff;
    public final TextView btnClose;
    public final View ctaContainer;
    public final LinearLayout layoutContent;
    public final ShimmerFrameLayout shimmerLayout;
    public final View tb1;
    public final TextView textView3;

    public ExitAppBinding(final FrameLayout root, final FrameLayout adContainer, final TextView btnJustNow, final TextView btnTurnOff,
            final TextView btnClose, final View ctaContainer, final LinearLayout layoutContent, final ShimmerFrameLayout shimmerLayout,
            final View tb1, final TextView textView3) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnJustNow = btnJustNow;
        this.btnTurnOff = btnTurnOff;
        this.btnClose = btnClose;
        this.ctaContainer = ctaContainer;
        this.layoutContent = layoutContent;
        this.shimmerLayout = shimmerLayout;
        this.tb1 = tb1;
        this.textView3 = textView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
