/*
 * Binding of item_file, one document row: the icon in fileThumbContainer, the name and a
 * date/size line, a favourite mark (selectedOverlay), the options button (checkboxFrame) and the
 * selection mark (checkedFrame).
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvifen.fileviewer.documentreader.R;

/**
 * Can be built two ways. inflate creates the row and finds its views, while the constructor takes
 * views found elsewhere and stores them without checks.
 */
public final class ItemFileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout checkboxFrame;
    public final FrameLayout selectedOverlay;
    public final RoundedImageView thumbnailImage;
    public final FrameLayout fileThumbContainer;
    public final FrameLayout checkedFrame;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemFileBinding(ConstraintLayout root, FrameLayout checkboxFrame, FrameLayout selectedOverlay, RoundedImageView thumbnailImage, FrameLayout fileThumbContainer, FrameLayout checkedFrame, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.checkboxFrame = checkboxFrame;
        this.selectedOverlay = selectedOverlay;
        this.thumbnailImage = thumbnailImage;
        this.fileThumbContainer = fileThumbContainer;
        this.checkedFrame = checkedFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates item_file and binds it in one step. The cast and the lookups assume view is the
     * row's ConstraintLayout. LayoutInflater.inflate returns that row when attach is false, but
     * returns parent when attach is true and parent is non-null.
     */
    public static ItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_file, parent, attach);
        // The seven lookups run in constructor-parameter order. findChildViewById searches the
        // row's children and returns null for an id it cannot find. Each result is cast to the
        // matching parameter type, so an id pointing at a view of another class fails here with
        // ClassCastException.
        return new ItemFileBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.checkboxFrame),
                ViewBindings.findChildViewById(view, R.id.selectedOverlay),
                ViewBindings.findChildViewById(view, R.id.thumbnailImage),
                ViewBindings.findChildViewById(view, R.id.fileThumbContainer),
                ViewBindings.findChildViewById(view, R.id.checkedFrame),
                ViewBindings.findChildViewById(view, R.id.titleText),
                ViewBindings.findChildViewById(view, R.id.subtitleText));
    }

    /**
     * The return type is View; the root field gives the ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
