/*
 * Binding of the home sheet dialog (layout dialog_home_sheet): the ConstraintLayout root and its
 * action button.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView actionView;

    public HomeSheetBinding(final ConstraintLayout root, final AppCompatTextView actionView) {
        this.root = root;
        this.actionView = actionView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
