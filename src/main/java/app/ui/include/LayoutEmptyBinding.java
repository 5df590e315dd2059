/*
 * Binding of the empty-list block of fragment_docs (id emptyView): the container and its image.
 */
package app.ui.include;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.R;

/**
 * The container itself is the binding's root; the icon is its only named child.
 */
public final class LayoutEmptyBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView icon;

    public LayoutEmptyBinding(ConstraintLayout container, AppCompatImageView icon) {
        this.container = container;
        this.icon = icon;
    }

    /**
     * The view must be the ConstraintLayout of the empty block, or the cast throws. The icon is
     * found by id without a check, so it is null when no child has that id.
     */
    public static LayoutEmptyBinding bind(View view) {
        return new LayoutEmptyBinding((ConstraintLayout) view, view.findViewById(R.id.ivCreateBack));
    }

    /**
     * Returns the container.
     */
    @Override
    public ConstraintLayout getRoot() {
        return container;
    }
}
