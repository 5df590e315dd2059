/*
 * Binding of the message dialog (layout dialog_message): the FrameLayout root, the ShadowLayout
 * around the content and the message text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

public final class MessageBinding implements ViewBinding {
    public final FrameLayout root;
    public final ShadowLayout layout;
    public final TextView messageText;

    public MessageBinding(final FrameLayout root, final ShadowLayout layout, final TextView messageText) {
        this.root = root;
        this.layout = layout;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
