/*
 * View binding of the screenshot name dialog layout (viewer_dialog_screenshot_name): the root and
 * the views that ScreenshotNameFragment and its listeners use, stored as given. InputTextWatcher
 * reads the path text as pathView and the error line as errorView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

public final class ScreenshotNameBinding implements ViewBinding {
    public final FrameLayout root;
    public final ShadowLayout shadowLayout;
    public final TextView labelText;
    public final TextView errorView;
    public final TextView cancelButton;
    public final EditText nameInput;
    public final TextView pathText;
    public final TextView pathView;
    public final TextView saveButton;

    public ScreenshotNameBinding(FrameLayout root, ShadowLayout shadowLayout, TextView labelText, TextView cancelButton,
            EditText nameInput, TextView pathText, TextView saveButton) {
        this.root = root;
        this.shadowLayout = shadowLayout;
        this.labelText = labelText;
        this.errorView = labelText;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.pathText = pathText;
        this.pathView = pathText;
        this.saveButton = saveButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
