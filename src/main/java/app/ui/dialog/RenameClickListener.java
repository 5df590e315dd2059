/*
 * Handles the two buttons of RenameFileDialog, choosing by type. Type 0 takes the text from the
 * input field and shows a toast if the value is empty or if TextCompatUtils.isBrokenDocument flags
 * it for the dialog's file. Otherwise it stores the text as the file's password, copies that
 * password onto matching entries in DocumentIndex, hands the file to the shared view model and
 * closes. Any other type hides the keyboard and closes without changes.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.binding.RenameFileBinding;
import app.convert.DocConvertViewModel;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.artifex.sonui.editor.Utilities;

import document.files.DocumentIndex;

import kotlin.jvm.internal.Intrinsics;

import app.util.text.TextCompatUtils;
import util.FragmentUtils;

public final class RenameClickListener implements View.OnClickListener {
    /**
     * 0 is the save button; any other value, 1 as wired by the dialog, acts as cancel.
     */
    public final int type;
    public final RenameFileDialog dialog;

    public RenameClickListener(RenameFileDialog renameFileDialog, int i) {
        this.type = i;
        this.dialog = renameFileDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        RenameFileDialog renameFileDialog = this.dialog;
        switch (i) {
            case 0:
                String valueOf = String.valueOf(((RenameFileBinding) renameFileDialog.requireBinding()).inputField.getText());
                // Empty text shows a toast and leaves the dialog open. No trimming is done, so a
                // value made only of spaces passes this check.
                if (valueOf.length() == 0) {
                    FragmentUtils.showToast(R.string.error_enter_file_name, renameFileDialog);
                } else {
                    DocFile docFile = renameFileDialog.docFile;
                    if (docFile == null) {
                        // docFile is set in setupViews. Reaching here before that raises the
                        // uninitialized-property error rather than a NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("docFile");
                        throw null;
                    } else if (app.document.FileUtilsKt.isBrokenDocument(docFile, valueOf)) {
                        FragmentUtils.showToast(R.string.error_password_protected_file, renameFileDialog);
                    } else {
                        DocFile docFile2 = renameFileDialog.docFile;
                        if (docFile2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("docFile");
                            throw null;
                        }
                        docFile2.setPassword(String.valueOf(((RenameFileBinding) renameFileDialog.requireBinding()).inputField.getText()));
                        boolean z = DocumentIndex.scanning;
                        DocFile target = renameFileDialog.docFile;
                        if (target == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("docFile");
                            throw null;
                        }
                        // Entries are matched by their File, not by identity, so every copy of the
                        // same file in the deleted list and the full list gets the new password.
                        for (DocFile data : (java.util.List<DocFile>) DocumentIndex.deletedFiles) {
                            if (Intrinsics.areEqual(data.getFile(), target.getFile())) {
                                data.setPassword((String) target.getPassword());
                            }
                        }
                        for (DocFile data2 : (java.util.List<DocFile>) DocumentIndex.allFiles) {
                            if (Intrinsics.areEqual(data2.getFile(), target.getFile())) {
                                data2.setPassword((String) target.getPassword());
                            }
                        }
                        DocConvertViewModel value = (DocConvertViewModel) renameFileDialog.viewModel.getValue();
                        DocFile docFile3 = renameFileDialog.docFile;
                        if (docFile3 != null) {
                            // Passes the updated file to the activity-scoped view model.
                            // QueryMapper type 0 is the completion callback; it returns Unit
                            // without acting on its Boolean.
                            value.selectDocument(docFile3, new QueryMapper(0));
                            Utilities.hideKeyboard(renameFileDialog.requireActivity(), ((RenameFileBinding) renameFileDialog.requireBinding()).inputField);
                            // The keyboard tied to the input field is hidden before closing, the
                            // same as on the cancel path below.
                            renameFileDialog.dismiss();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("docFile");
                        throw null;
                    }
                }
                return;
            default:
                Utilities.hideKeyboard(renameFileDialog.requireActivity(), ((RenameFileBinding) renameFileDialog.requireBinding()).inputField);
                renameFileDialog.dismiss();
                return;
        }
    }
}
