/*
 * Shows a dialog with one text field and save and cancel buttons, for a single DocFile passed in
 * the arguments. setupViews tints the field for night or day mode, reads the file, focuses the
 * field and opens the keyboard. bindListeners wires RenameClickListener type 0 to save and type 1
 * to cancel. The click handler uses docFile and the lazily created, activity-scoped
 * DocConvertViewModel held here to store the entered text as the file's password and pass the file
 * on.
 */
package app.ui.dialog;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.convert.DocConvertViewModel;
import app.ui.binding.RenameFileBinding;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.artifex.sonui.editor.Utilities;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RenameFileDialog extends HiltSettingsFragment<RenameFileBinding> {

    /**
     * Null until setupViews reads it from the arguments. The click handler throws the
     * uninitialized-property error if it is still null.
     */
    public DocFile docFile;

    public final Lazy viewModel;

    public RenameFileDialog() {
        super();
        // The view model is created on first access, using the store, extras and factory of the
        // host activity supplied by ActivityOwnerProvider2 types 0, 1 and 2.
        Lazy lazyViewModels = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocConvertViewModel.class),
                new ActivityOwnerProvider2(this, 0),
                new ActivityOwnerProvider2(this, 2)
        );
        this.viewModel = lazyViewModels;
    }

    @Override
    public void setupListeners() {
        RenameFileBinding binding = requireBinding();
        binding.saveButton.setOnClickListener(new RenameClickListener(this, 0));

        RenameFileBinding binding2 = requireBinding();
        binding2.cancelButton.setOnClickListener(new RenameClickListener(this, 1));
    }

    @Override
    public RenameFileBinding getBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = R.layout.dialog_rename_file;
        View root = layoutInflater.inflate(layoutId, (ViewGroup) null, false);
        // faultId tracks the view being looked up so the exception below names the missing one.
        // The save button is the view with the confirmButton id.
        int faultId = R.id.cancelButton;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, faultId);
        if (cancelButton != null) {
            faultId = R.id.confirmButton;
            TextView saveButton = (TextView) ViewBindings.findChildViewById(root, faultId);
            if (saveButton != null) {
                faultId = R.id.inputField;
                AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(root, faultId);
                if (inputField != null) {
                    faultId = 2131363121;
                    TextView textView8 = (TextView) ViewBindings.findChildViewById(root, faultId);
                    if (textView8 != null) {
                        // The text view found last only has to exist. root is passed both as the
                        // binding root and as a second FrameLayout field.
                        return new RenameFileBinding((FrameLayout) root, cancelButton, saveButton, inputField, (FrameLayout) root);
                    }
                }
            }
        }
        String resourceId = root.getResources().getResourceName(faultId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public void observeData() {
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        int colorRes;
        // uiMode masked with 48 gives the night bits, and 32 means night mode, which selects the
        // dark card tint; otherwise the light tint is used.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            colorRes = R.color.w2_card_color_dark;
            ColorStateList color;
            RenameFileBinding binding = requireBinding();
            color = requireContext().getColorStateList(colorRes);
            binding.inputField.setBackgroundTintList(color);
        } else {
            colorRes = R.color.fileDocTint;
            RenameFileBinding binding = requireBinding();
            ColorStateList color = requireContext().getColorStateList(colorRes);
            binding.inputField.setBackgroundTintList(color);
        }

        Bundle localBundle = getArguments();
        // A missing Bundle or a missing doc_file_bundle entry leaves docFile null and fails the
        // check below, so the dialog cannot be set up without a file.
        DocFile docFile = localBundle != null ? (DocFile) localBundle.getParcelable("doc_file_bundle") : null;
        Intrinsics.checkNotNull(docFile);
        this.docFile = docFile;
        RenameFileBinding renameFileBinding2 = requireBinding();
        // Focus goes to the field before the keyboard is requested, so typed text lands in it.
        renameFileBinding2.inputField.requestFocus();
        FragmentActivity activity = requireActivity();
        Utilities.showKeyboard(activity);
    }
}
