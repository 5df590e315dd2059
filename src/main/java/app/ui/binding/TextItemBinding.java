/*
 * Pairs a ConstraintLayout root with one TextView; the constructor stores both as given and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding
{
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final TextView titleText;

    public TextItemBinding(final androidx.constraintlayout.widget.ConstraintLayout root, final TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
