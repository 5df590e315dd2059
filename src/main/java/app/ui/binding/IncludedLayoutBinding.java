/*
 * Binding of layout_empty_list, the empty-state block included in fragment_document_list: an
 * image and a message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvifen.fileviewer.documentreader.R;

public final class IncludedLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final TextView textView;

    public IncludedLayoutBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Builds the binding from an already inflated view. view is cast to ConstraintLayout, so a
     * root of any other type throws ClassCastException. Each child is found by id among the root's
     * children and cast to its parameter type by generic inference. No null check follows, so an
     * id that isn't found leaves its field null.
     */
    public static IncludedLayoutBinding bind(View view) {
        return new IncludedLayoutBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.emptyImage),
                ViewBindings.findChildViewById(view, R.id.emptyText));
    }

    /**
     * Returns rootLayout, the field that plays the root role here under a different name.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
