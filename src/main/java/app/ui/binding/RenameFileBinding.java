/*
 * Binds dialog_rename_file, RenameFileDialog's layout: the password field and the cancel and
 * confirm buttons.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatEditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the rename dialog's views exactly as the constructor receives them. Nothing is looked up
 * or checked here, so a null argument stays null in its field.
 */
public final class RenameFileBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView cancelButton;
    public final TextView saveButton;
    public final AppCompatEditText inputField;
    /**
     * A second FrameLayout besides root, passed in separately, so a caller may hand over the same
     * view for both.
     */
    public final FrameLayout rootLayout;

    public RenameFileBinding(FrameLayout root, TextView cancelButton, TextView saveButton, AppCompatEditText inputField, FrameLayout rootLayout) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.inputField = inputField;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns root, not rootLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
