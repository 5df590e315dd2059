/*
 * Binding of the three-page feedback dialog (layout dialog_feedback): the FrameLayout root, the
 * close frame, the action and submit buttons, the four option check boxes and their rows, the
 * comment input, the content frame, the problem/feedback/thanks pages, a spacer, the root again
 * and the ShadowLayout around submit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

public final class FeedbackBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * The four CheckBoxes here and the four LinearLayout rows further down are both numbered first
     * to fourth, and the constructor takes them in this same split order.
     */
    public final FrameLayout frameButton;
    public final TextView actionButton;
    public final TextView submitButton;
    public final CheckBox firstOptionCheck;
    public final CheckBox secondOptionCheck;
    public final CheckBox thirdOptionCheck;
    public final CheckBox fourthOptionCheck;
    public final EditText commentInput;
    public final FrameLayout contentFrame;
    public final LinearLayout feedbackPage;
    public final LinearLayout problemPage;
    public final ConstraintLayout thanksPage;
    /**
     * Typed as plain View, so any view can be passed as the spacer.
     */
    public final View spacer;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    /**
     * A second reference kept apart from root; nothing checks that both are the same view, so code
     * reading rootLayout sees whatever the caller passed in that slot.
     */
    public final FrameLayout rootLayout;
    /**
     * Held separately from submitButton, the button it wraps, so code can change the shadow and
     * the button apart.
     */
    public final ShadowLayout submitShadow;

    /**
     * Takes twenty views in field order and stores each as given, with no lookup; many neighbours
     * share a type (four CheckBoxes, four LinearLayout rows, three FrameLayouts), so swapped
     * arguments still compile and only show up as wrong behaviour on screen.
     */
    public FeedbackBinding(final FrameLayout root, final FrameLayout frameButton, final TextView actionButton, final TextView submitButton,
            final CheckBox firstOptionCheck, final CheckBox secondOptionCheck, final CheckBox thirdOptionCheck, final CheckBox fourthOptionCheck,
            final EditText commentInput, final FrameLayout contentFrame, final LinearLayout feedbackPage, final LinearLayout problemPage,
            final ConstraintLayout thanksPage, final View spacer, final LinearLayout firstRow, final LinearLayout secondRow,
            final LinearLayout thirdRow, final LinearLayout fourthRow, final FrameLayout rootLayout, final ShadowLayout submitShadow) {
        // The assignments follow the parameter order one to one; adding a view means a new field,
        // a new parameter and a new line here in the same position.
        this.root = root;
        this.frameButton = frameButton;
        this.actionButton = actionButton;
        this.submitButton = submitButton;
        this.firstOptionCheck = firstOptionCheck;
        this.secondOptionCheck = secondOptionCheck;
        this.thirdOptionCheck = thirdOptionCheck;
        this.fourthOptionCheck = fourthOptionCheck;
        this.commentInput = commentInput;
        this.contentFrame = contentFrame;
        this.feedbackPage = feedbackPage;
        this.problemPage = problemPage;
        this.thanksPage = thanksPage;
        this.spacer = spacer;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.rootLayout = rootLayout;
        this.submitShadow = submitShadow;
    }

    /**
     * Returns the root field, not rootLayout, even though the caller passes the root into both.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
