/*
 * Dialog that lets the user name a screenshot and shows the path it would take under the public
 * Pictures directory. setupViews fills the name field with the current time in milliseconds,
 * builds the path label from that name, and tints the field for night or day mode. bindListeners
 * wires save and cancel to SnapSaveClickListener and the name field to InputTextWatcher.
 * updateSaveButton switches the save button between its enabled and disabled look. The host
 * context receives results only if it implements ScreenshotNameListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.base2.BindingDialogFragment;
import app.ui.binding.ScreenshotNameBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import java.io.File;

public final class ScreenshotNameFragment extends BindingDialogFragment<ScreenshotNameBinding> {
    /**
     * Regular expression source with one character class listing < > ? / " : | and *.
     */
    public final Regex invalidCharPattern;
    /**
     * Stays null unless the attaching context implements ScreenshotNameListener.
     */
    public ScreenshotNameListener listener;

    public ScreenshotNameFragment() {
        this.invalidCharPattern = new Regex("[<>?/\":|*]");
    }

    /**
     * Both branches set the background, text color, enabled state and shadow from the same flag
     * and differ only in the background and color resources, so the button and its shadow always
     * agree.
     */
    public static final void updateSaveButton(ScreenshotNameFragment fragment, boolean enabled) {
        if (enabled) {
            ((ScreenshotNameBinding) fragment.requireBinding()).saveButton.setBackgroundResource(2131230868);
            ((ScreenshotNameBinding) fragment.requireBinding()).saveButton.setTextColor(fragment.requireContext().getColor(2131100866));
            ((ScreenshotNameBinding) fragment.requireBinding()).saveButton.setEnabled(enabled);
            ShadowLayout layout = ((ScreenshotNameBinding) fragment.requireBinding()).shadowLayout;
            layout.setShadowEnabled(enabled);
        } else {
            ((ScreenshotNameBinding) fragment.requireBinding()).saveButton.setBackgroundResource(2131230867);
            ((ScreenshotNameBinding) fragment.requireBinding()).saveButton.setTextColor(fragment.requireContext().getColor(2131100319));
            ((ScreenshotNameBinding) fragment.requireBinding()).saveButton.setEnabled(enabled);
            ShadowLayout layout = ((ScreenshotNameBinding) fragment.requireBinding()).shadowLayout;
            layout.setShadowEnabled(enabled);
        }
    }

    @Override // app.base2.BindingDialogFragment
    public final Object getBinding() {
        View view = this.getLayoutInflater().inflate(2131558483, null, false);
        // missingId tracks the id currently being looked up, so the first failed lookup leaves it
        // naming the absent view for the exception below.
        int missingId = 2131362377;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362377);
        if (guideline != null) {
            missingId = 2131363001;
            ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, 2131363001);
            if (shadowLayout != null) {
                missingId = 2131363121;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131363121);
                if (labelText != null) {
                    missingId = 2131363201;
                    TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, 2131363201);
                    if (cancelButton != null) {
                        missingId = 2131363203;
                        TextView nameLabel = (TextView) ViewBindings.findChildViewById(view, 2131363203);
                        if (nameLabel != null) {
                            missingId = 2131363229;
                            EditText nameInput = (EditText) ViewBindings.findChildViewById(view, 2131363229);
                            if (nameInput != null) {
                                missingId = 2131363230;
                                TextView pathText = (TextView) ViewBindings.findChildViewById(view, 2131363230);
                                if (pathText != null) {
                                    missingId = 2131363235;
                                    TextView saveButton = (TextView) ViewBindings.findChildViewById(view, 2131363235);
                                    if (saveButton != null) {
                                        missingId = 2131363263;
                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131363263);
                                        if (hintText != null) {
                                            // The guideline, name label and hint text must be
                                            // present for this to succeed, but the binding keeps
                                            // only the shadow layout, label, cancel button, name
                                            // input, path text and save button.
                                            return new ScreenshotNameBinding((FrameLayout) view, shadowLayout, labelText, cancelButton, nameInput, pathText, saveButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Save and cancel share SnapSaveClickListener, told apart by actions 0 and 1, while edits to
     * the name go to InputTextWatcher with action 2.
     */
    @Override // app.base2.BindingDialogFragment
    public final void setupListeners() {
        ((ScreenshotNameBinding) this.requireBinding()).saveButton.setOnClickListener(new SnapSaveClickListener(this, 0));
        ((ScreenshotNameBinding) this.requireBinding()).cancelButton.setOnClickListener(new SnapSaveClickListener(this, 1));
        ((ScreenshotNameBinding) this.requireBinding()).nameInput.addTextChangedListener(new InputTextWatcher(2, this));
    }

    @Override // app.base2.BindingDialogFragment
    public final boolean isFullScreen() {
        return false;
    }

    @Override // app.base2.BindingDialogFragment
    public final void observeData() {
    }

    @Override // app.base2.BindingDialogFragment
    public final void initialize(Bundle bundle) {
        ((ScreenshotNameBinding) this.requireBinding()).nameInput.setText((CharSequence) String.valueOf(System.currentTimeMillis()));
        // The name is read back from the field just filled, so a name of 12345 gives a label of
        // the external storage path followed by /Pictures/Sc_12345.
        String path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Sc_" + ((ScreenshotNameBinding) this.requireBinding()).nameInput.getText();
        ((ScreenshotNameBinding) this.requireBinding()).pathText.setText(path);
        // The char '0' is 48, i.e. 0x30, the Configuration night-mode mask, and 32 is its
        // night-yes value, so the first tint is used only in night mode.
        if ((this.getResources().getConfiguration().uiMode & '0') == 32) {
            ((ScreenshotNameBinding) this.requireBinding()).nameInput.setBackgroundTintList(this.requireContext().getColorStateList(2131099798));
        } else {
            ((ScreenshotNameBinding) this.requireBinding()).nameInput.setBackgroundTintList(this.requireContext().getColorStateList(2131099878));
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // A host that does not implement ScreenshotNameListener makes the cast throw. The
        // exception is swallowed, so attaching still completes and listener keeps its previous
        // value.
        try {
            this.listener = (ScreenshotNameListener) context;
        } catch (Exception e) {
        }

    }
}
