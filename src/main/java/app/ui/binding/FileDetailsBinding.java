/*
 * Binding of dialog_file_details: icon, name, type, size, path, modified and accessed lines, and
 * OK. FileDetailsFragment looks the views up itself and passes the root twice.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class FileDetailsBinding implements ViewBinding {
    /**
     * root, okButton and container share the FrameLayout type, so the constructor cannot tell them
     * apart, and the same view may fill more than one of them.
     */
    public final FrameLayout root;
    public final FrameLayout okButton;
    public final RoundedImageView icon;
    public final FrameLayout container;
    public final TextView modified;
    public final TextView type;
    public final TextView accessed;
    public final TextView name;
    public final TextView path;
    public final TextView size;

    /**
     * Takes ten views in field order and stores them without a lookup or a null check; the six
     * TextViews run modified, type, accessed, name, path, size, so arguments must follow this
     * order and not the order the header lists them in.
     */
    public FileDetailsBinding(FrameLayout root, FrameLayout okButton, RoundedImageView icon, FrameLayout container, TextView modified, TextView type, TextView accessed, TextView name, TextView path, TextView size) {
        this.root = root;
        this.okButton = okButton;
        this.icon = icon;
        this.container = container;
        this.modified = modified;
        this.type = type;
        this.accessed = accessed;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    /**
     * Returns the root field as a plain View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
