/*
 * Binding of item_tool_file, one tool tile: its frame, icon and name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the tile's root, frame, icon and name as passed. There is no inflate or bind, so the
 * caller finds the views.
 */
public final class ItemToolFileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final RoundedImageView image;
    public final TextView name;

    public ItemToolFileBinding(ConstraintLayout root, FrameLayout container, RoundedImageView image, TextView name) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.name = name;
    }

    /**
     * Declared as View; the root field keeps the ConstraintLayout type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
