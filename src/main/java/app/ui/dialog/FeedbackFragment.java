/*
 * Runs a feedback dialog whose three pages, problem, feedback and thanks, sit in one layout and
 * are switched by visibility. inflateBinding checks every required view and builds the binding.
 * setClickListeners gives each button, check box and row its own FeedbackClickListener.
 * restoreState sets the comment input's tint, the starting page and a disabled submit button. The
 * page name lives in currentPage: showPage updates it, M saves it and restoreState reads it back.
 * Submit stays disabled until updateSubmitState finds at least one option checked.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import java.util.ArrayList;

import app.base2.BindingDialogFragment;
import app.ui.binding.FeedbackBinding;
import util.ViewUtils;

public final class FeedbackFragment extends BindingDialogFragment<FeedbackBinding> {

    /**
     * Name of the visible page: "feedback", "problem" or "thanks". It is empty until restoreState
     * runs, which always sets it, falling back to "problem".
     */
    public String currentPage = "";

    @Override
    public final Object getBinding() {
        View root = getLayoutInflater().inflate(2131558473, null, false);
        // Holds the id of the view that is checked next, so a missing one can be reported.
        int missingId = 2131362021;
        // Views are checked in a fixed order, and the first null one breaks out of this block with
        // missingId still holding that view's id. For example, if the fourth check box is absent,
        // the lookup stops before the comment input and the exception names the check box's
        // resource.
        lookup:
        {
            FrameLayout frameButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (frameButton == null) break lookup;
            missingId = 2131362036;
            TextView actionButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (actionButton == null) break lookup;
            missingId = 2131362051;
            TextView submitButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (submitButton == null) break lookup;
            missingId = 2131362100;
            CheckBox firstOptionCheck = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (firstOptionCheck == null) break lookup;
            missingId = 2131362101;
            CheckBox secondOptionCheck = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (secondOptionCheck == null) break lookup;
            missingId = 2131362102;
            CheckBox thirdOptionCheck = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (thirdOptionCheck == null) break lookup;
            missingId = 2131362104;
            CheckBox fourthOptionCheck = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (fourthOptionCheck == null) break lookup;
            missingId = 2131362261;
            EditText commentInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (commentInput == null) break lookup;
            missingId = 2131362439;
            // Some views only have to exist and are never passed to the binding; a missing one
            // still aborts inflation.
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131362520;
            FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (contentFrame == null) break lookup;
            missingId = 2131362523;
            LinearLayout feedbackPage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (feedbackPage == null) break lookup;
            missingId = 2131362532;
            LinearLayout problemPage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (problemPage == null) break lookup;
            missingId = 2131362544;
            ConstraintLayout thanksPage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (thanksPage == null) break lookup;
            missingId = 2131362545;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131362556;
            View spacer = androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (spacer == null) break lookup;
            missingId = 2131362583;
            LinearLayout firstRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (firstRow == null) break lookup;
            missingId = 2131362585;
            LinearLayout secondRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (secondRow == null) break lookup;
            missingId = 2131362586;
            LinearLayout thirdRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (thirdRow == null) break lookup;
            missingId = 2131362591;
            LinearLayout fourthRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (fourthRow == null) break lookup;
            // The root is cast without a check, so a root that is not a FrameLayout fails with a
            // ClassCastException rather than the missing-view message.
            FrameLayout rootLayout = (FrameLayout) root;
            missingId = 2131363000;
            ShadowLayout submitShadow = (ShadowLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (submitShadow == null) break lookup;
            missingId = 2131363119;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131363129;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131363135;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            missingId = 2131363137;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId) == null) break lookup;
            // rootLayout fills both the first and the nineteenth constructor slot.
            return new FeedbackBinding(rootLayout, frameButton, actionButton, submitButton,
                    firstOptionCheck, secondOptionCheck, thirdOptionCheck, fourthOptionCheck,
                    commentInput, contentFrame, feedbackPage, problemPage, thanksPage, spacer,
                    firstRow, secondRow, thirdRow, fourthRow, rootLayout, submitShadow);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // Every view gets its own listener instance, and the integer is what tells these listeners
        // apart. An option's check box and its row use different values, for example 3 for the
        // third box and 7 for its row, so adding an option means handling both values.
        requireBinding().frameButton.setOnClickListener(new FeedbackClickListener(this, 0));
        requireBinding().thirdOptionCheck.setOnClickListener(new FeedbackClickListener(this, 3));
        requireBinding().firstOptionCheck.setOnClickListener(new FeedbackClickListener(this, 4));
        requireBinding().secondOptionCheck.setOnClickListener(new FeedbackClickListener(this, 5));
        requireBinding().fourthOptionCheck.setOnClickListener(new FeedbackClickListener(this, 6));
        requireBinding().thirdRow.setOnClickListener(new FeedbackClickListener(this, 7));
        requireBinding().firstRow.setOnClickListener(new FeedbackClickListener(this, 8));
        requireBinding().secondRow.setOnClickListener(new FeedbackClickListener(this, 9));
        requireBinding().fourthRow.setOnClickListener(new FeedbackClickListener(this, 10));
        requireBinding().submitButton.setOnClickListener(new FeedbackClickListener(this, 1));
        requireBinding().actionButton.setOnClickListener(new FeedbackClickListener(this, 2));
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {
        // Masks uiMode down to its night bits, so only the night flag chooses the tint; any other
        // value, including undefined, gets the second tint.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            requireBinding().commentInput.setBackgroundTintList(requireContext().getColorStateList(2131099798));
        } else {
            requireBinding().commentInput.setBackgroundTintList(requireContext().getColorStateList(2131099878));
        }

        // With no saved state, or no page stored in it, the dialog starts on "problem".
        String saved = savedInstanceState != null
                ? savedInstanceState.getString("key_current_page")
                : null;
        currentPage = saved != null ? saved : "problem";

        // Submit always starts disabled here, whatever the check boxes hold after restoring.
        setSubmitEnabled(false);
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-applies visibility from currentPage: "feedback" and "problem" each open their own
        // page, and any other value, including the empty default, opens the thanks page.
        String page = currentPage;
        if ("feedback".equals(page)) {
            showPage("feedback");
            return;
        }
        if ("problem".equals(page)) {
            showPage("problem");
            return;
        }
        showPage("thanks");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Calls the superclass first, then stores currentPage under the key that restoreState
        // reads.
        super.onSaveInstanceState(outState);
        outState.putString("key_current_page", currentPage);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FeedbackDialog(this, requireActivity(), getTheme());
    }

    public final void updateSubmitState() {
        // Collects the labels of the checked options in a fixed order, but only whether the list
        // is empty decides the result. With just the second box checked the list holds one label
        // and submit is enabled; with none checked it is disabled.
        ArrayList<String> selectedIssues = new ArrayList<>();
        if (requireBinding().thirdOptionCheck.isChecked())
            selectedIssues.add(getString(2131952514));
        if (requireBinding().firstOptionCheck.isChecked())
            selectedIssues.add(getString(2131952513));
        if (requireBinding().secondOptionCheck.isChecked())
            selectedIssues.add(getString(2131952510));
        if (requireBinding().fourthOptionCheck.isChecked())
            selectedIssues.add(getString(2131952512));
        if (!selectedIssues.isEmpty()) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        // Background, text colour, enabled flag and shadow are always changed together, so the
        // button's look always matches whether it can be pressed.
        if (enabled) {
            requireBinding().submitButton.setBackgroundResource(2131230868);
            requireBinding().submitButton.setTextColor(requireContext().getColor(2131100866));
            requireBinding().submitButton.setEnabled(enabled);
            requireBinding().submitShadow.setShadowEnabled(enabled);
        } else {
            requireBinding().submitButton.setBackgroundResource(2131230867);
            requireBinding().submitButton.setTextColor(requireContext().getColor(2131100319));
            requireBinding().submitButton.setEnabled(enabled);
            requireBinding().submitShadow.setShadowEnabled(enabled);
        }
    }

    public final void showPage(String page) {
        // currentPage is set before the switch, so an unknown name is still stored and later
        // saved, while the visible pages stay as they were.
        currentPage = page;

        switch (page) {
            case "feedback" -> {
                ViewUtils.hide(requireBinding().problemPage);
                ViewUtils.show(requireBinding().feedbackPage);
                ViewUtils.hide(requireBinding().thanksPage);
            }
            case "problem" -> {
                ViewUtils.show(requireBinding().problemPage);
                ViewUtils.hide(requireBinding().feedbackPage);
                ViewUtils.hide(requireBinding().thanksPage);
            }
            // Only this case touches submitShadow and frameButton, hiding them; no case in this
            // method shows them again.
            case "thanks" -> {
                ViewUtils.hide(requireBinding().problemPage);
                ViewUtils.hide(requireBinding().feedbackPage);
                ViewUtils.show(requireBinding().thanksPage);
                ViewUtils.hide(requireBinding().submitShadow);
                ViewUtils.hide(requireBinding().frameButton);
            }
            default -> {
            }
        }
    }
}
