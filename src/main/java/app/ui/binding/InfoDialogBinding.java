/*
 * Binding of the offline information dialog (layout dialog_info_offline): a LinearLayout root
 * and its OK button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView okButton;

    public InfoDialogBinding(final LinearLayout root, final TextView okButton) {
        this.root = root;
        this.okButton = okButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
