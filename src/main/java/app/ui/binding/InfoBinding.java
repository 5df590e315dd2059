/*
 * Binding of the information dialog (layout dialog_info): the FrameLayout root and its OK button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView okButton;

    public InfoBinding(final FrameLayout root, final TextView okButton) {
        this.root = root;
        this.okButton = okButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
