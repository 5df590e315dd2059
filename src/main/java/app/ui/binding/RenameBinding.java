/*
 * Binding of dialog_rename: title, name field, cancel and OK. RenameDialog looks the views up
 * itself and passes the root twice (root and container).
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

public final class RenameBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView cancelButton;
    public final TextView okButton;
    public final AppCompatEditText editName;
    public final FrameLayout container;
    public final TextView title;

    public RenameBinding(FrameLayout root, TextView cancelButton, TextView okButton, AppCompatEditText editName, FrameLayout container, TextView title) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.editName = editName;
        this.container = container;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
