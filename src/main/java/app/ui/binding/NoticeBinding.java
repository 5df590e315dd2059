/*
 * Binding of the one-button notice dialog (layout dialog_notice): the FrameLayout root, the
 * action button and the root again as the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class NoticeBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView actionButton;
    public final FrameLayout container;

    public NoticeBinding(final FrameLayout root, final TextView actionButton, final FrameLayout container) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
