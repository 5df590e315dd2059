/*
 * Binding of the feedback screen (layout activity_feedback): the ConstraintLayout root, the close
 * and send buttons, the text input, the arrow image, the like button, the header, the hint block
 * and the category spinner.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.CustomSpinner;

/**
 * Holds the feedback screen's views as final references, so the screen can read the typed text and
 * the chosen category and wire its buttons without id lookups. The constructor copies its nine
 * arguments unchecked and by position. Passing two views of the same type in the wrong order, such
 * as the two LinearLayouts, would still compile and silently swap them. The spinner is kept as the
 * app's CustomSpinner, so its own methods are reachable without a cast. getRoot returns the
 * ConstraintLayout root as a View.
 */
public final class FeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnClose;
    public final TextView btnSend;
    public final EditText edtContent;
    public final AppCompatImageView imgExpand;
    public final ImageView btnLike;
    public final LinearLayout toolbar;
    public final LinearLayout viewShowHint;
    public final CustomSpinner spinnerSuggest;

    public FeedbackBinding(final ConstraintLayout root, final FrameLayout btnClose, final TextView btnSend, final EditText edtContent,
            final AppCompatImageView imgExpand, final ImageView btnLike, final LinearLayout toolbar, final LinearLayout viewShowHint,
            final CustomSpinner spinnerSuggest) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.edtContent = edtContent;
        this.imgExpand = imgExpand;
        this.btnLike = btnLike;
        this.toolbar = toolbar;
        this.viewShowHint = viewShowHint;
        this.spinnerSuggest = spinnerSuggest;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
