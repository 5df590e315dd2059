/*
 * Binding of item_doc_type, one tile of the document-type grid: icon and label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the tile's root, icon and label exactly as passed. There is no inflate or bind here, so
 * callers supply all three views.
 */
public final class ItemDocTypeBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final TextView label;

    public ItemDocTypeBinding(LinearLayout root, AppCompatImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Declared as View; read root directly to get the LinearLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
