/*
 * Pairs a FrameLayout root with one TextView, both stored by the constructor as given, and returns
 * the frame from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextFrameBinding implements ViewBinding
{
    public final FrameLayout root;
    public final TextView titleText;

    public TextFrameBinding(final FrameLayout root, final TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
