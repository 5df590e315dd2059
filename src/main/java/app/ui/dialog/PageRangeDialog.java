/*
 * Shows a dialog where the user types a page number within a document's page range, then confirms
 * or cancels. setupViews reads the page count from the arguments, starts with confirm disabled,
 * colours the views for night or day mode and writes a summary naming the range 1 to pageCount. An
 * InputTextWatcher of type 0, added in bindListeners, then calls setConfirmEnabled on every edit,
 * so confirm is enabled only while the text is a number in range. Confirm and cancel clicks go to
 * GotoPageClickListener. The host activity is kept as callback when it implements
 * PageRangeCallback.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PageRangeBinding;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PageRangeDialog extends HiltComponentFragment<PageRangeBinding> {

    /**
     * Set in onAttach only when the host activity implements PageRangeCallback; otherwise it stays
     * null.
     */
    public PageRangeCallback callback;
    /**
     * Upper bound for valid input, which the type 0 watcher compares typed numbers against. It is
     * 0 until setupViews reads the arguments.
     */
    public int pageCount;

    @Override
    public void setupListeners() {
        PageRangeBinding binding = requireBinding();
        binding.confirmButton.setOnClickListener(new GotoPageClickListener(this, 0));

        PageRangeBinding binding2 = requireBinding();
        binding2.cancelButton.setOnClickListener(new GotoPageClickListener(this, 1));

        PageRangeBinding binding3 = requireBinding();
        // The watcher receives this dialog as owner and casts it back to PageRangeDialog, which is
        // why type 0 is paired with this class.
        binding3.pageInput.addTextChangedListener(new InputTextWatcher(0, this));
    }

    @Override
    public PageRangeBinding getBinding() {
        LayoutInflater inflater = getLayoutInflater();
        int id = R.layout.dialog_page_range;
        View root = inflater.inflate(id, (ViewGroup) null, false);
        // idNode always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that exact view.
        int idNode = R.id.cancelButton;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, idNode);
        if (cancelButton != null) {
            idNode = R.id.confirmButton;
            TextView confirmButton = (TextView) ViewBindings.findChildViewById(root, idNode);
            if (confirmButton != null) {
                idNode = R.id.page_input;
                AppCompatEditText pageInput = (AppCompatEditText) ViewBindings.findChildViewById(root, idNode);
                if (pageInput != null) {
                    idNode = R.id.header_layout;
                    LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(root, idNode);
                    if (headerLayout != null) {
                        idNode = R.id.i_shadow;
                        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(root, idNode);
                        if (shadowLayout != null) {
                            idNode = R.id.summaryText;
                            TextView summaryText = (TextView) ViewBindings.findChildViewById(root, idNode);
                            if (summaryText != null) {
                                idNode = R.id.textView8;
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(root, idNode);
                                if (textView8 != null) {
                                    // textView8 only has to exist and is not kept. root is passed
                                    // twice, once as the binding root and once as a second
                                    // FrameLayout field.
                                    return new PageRangeBinding((FrameLayout) root, cancelButton, confirmButton, pageInput, headerLayout, (FrameLayout) root, shadowLayout, summaryText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(idNode);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void observeData() {
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Integer result;
        if (args != null) {
            // getInt falls back to 0 when the key is absent. So when arguments are present, result
            // is never null, and only a missing Bundle fails the check below.
            result = args.getInt("arg_page_count", 0);
        } else {
            result = null;
        }
        Intrinsics.checkNotNull(result);
        this.pageCount = result.intValue();

        // Confirm starts disabled because the field is empty until the user types; the watcher
        // enables it later.
        this.setConfirmEnabled(false);

        int w2_background_color = requireContext().getColor(2131099794);
        int w2_document_background_color = requireContext().getColor(2131100866);
        int w2_bottom_sheet_item_color = requireContext().getColor(2131099795);
        int w2_character_style_dark = requireContext().getColor(2131099877);
        // Masking uiMode with 48 keeps the night-mode bits, and 32 means night mode is on, so this
        // branch applies the dark colours.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            PageRangeBinding binding =
                    this.requireBinding();
            binding.headerLayout.setBackgroundColor(w2_background_color);
            binding =
                    this.requireBinding();
            binding.summaryText.setTextColor(w2_bottom_sheet_item_color);
            binding =
                    this.requireBinding();
            binding.pageInput.setBackgroundTintList(requireContext().getColorStateList(2131099798));
            binding =
                    this.requireBinding();
            binding.pageInput.setTextColor(requireContext().getColorStateList(2131100866));
        } else {
            PageRangeBinding binding2 =
                    this.requireBinding();
            binding2.headerLayout.setBackgroundColor(w2_document_background_color);
            binding2 =
                    this.requireBinding();
            binding2.summaryText.setTextColor(w2_character_style_dark);
            binding2 =
                    this.requireBinding();
            binding2.pageInput.setBackgroundTintList(requireContext().getColorStateList(2131099878));
            binding2 =
                    this.requireBinding();
            binding2.pageInput.setTextColor(requireContext().getColorStateList(R.color.w2_text_color_primary));
        }
        PageRangeBinding binding3 = this.requireBinding();
        // Formats the summary string with the bounds 1 and pageCount, for example 1 and 12 for a
        // twelve-page document.
        String string = this.getString(2131951759, 1, this.pageCount);
        binding3.summaryText.setText(string);
    }

    /**
     * Switches the confirm button between its active and inactive look together with its enabled
     * flag and shadow, so the look always matches whether clicks are accepted.
     */
    public final void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            PageRangeBinding binding = this.requireBinding();
            binding.confirmButton.setBackgroundResource(R.drawable.bg_clear_button);
            binding = this.requireBinding();
            int color = requireContext().getColor(2131100866);
            binding.confirmButton.setTextColor(color);
            binding = this.requireBinding();
            binding.confirmButton.setEnabled(enabled);
            binding = this.requireBinding();
            binding.shadowLayout.setShadowEnabled(enabled);
            return;
        }
        // Inactive state: the plain button background, a different text colour, and both the
        // button and its shadow disabled.
        PageRangeBinding binding2 = this.requireBinding();
        binding2.confirmButton.setBackgroundResource(R.drawable.bg_button);
        binding2 = this.requireBinding();
        int button_color = 2131100319;
        int color2 = requireContext().getColor(button_color);
        binding2.confirmButton.setTextColor(color2);
        binding2 = this.requireBinding();
        binding2.confirmButton.setEnabled(enabled);
        binding2 = this.requireBinding();
        binding2.shadowLayout.setShadowEnabled(enabled);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // super.onAttach runs first so that requireActivity has a host to return.
        super.onAttach(context);
        FragmentActivity activity = this.requireActivity();
        if (activity instanceof PageRangeCallback) {
            this.callback = (PageRangeCallback) activity;
        }
    }
}
