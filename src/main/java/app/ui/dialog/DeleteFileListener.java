/*
 * Handles the delete dialog's two buttons: action 0 deletes the file behind the dialog's docFile
 * and updates DocumentIndex, and any other action calls dismiss().
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import document.files.DocumentIndex;

import java.io.File;

// Click listener for the delete confirmation dialog's buttons; action selects the button.
public final class DeleteFileListener implements View.OnClickListener {

   public final int action;
   public final ConfirmDeleteDialog owner;

   public DeleteFileListener(ConfirmDeleteDialog confirmDeleteDialog, int i) {
      this.action = i;
      this.owner = confirmDeleteDialog;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      ConfirmDeleteDialog confirmDeleteDialog = this.owner;
      switch (i) {
         case 0:
            DocFile docFile = confirmDeleteDialog.docFile;
            if (docFile != null) {
               File file = new File(docFile.getFile());
               if (file.exists()) {
                  // DocumentIndex.deleteFile runs only after File.delete reports success; a failed
                  // delete shows a short toast instead, and a path that no longer exists does
                  // nothing at all.
                  if (file.delete()) {
                     boolean scanning = DocumentIndex.scanning;
                     // docFile is read and null-checked again before being passed on, so both
                     // reads must see a set value.
                     DocFile docFile2 = confirmDeleteDialog.docFile;
                     if (docFile2 != null) {
                        DocumentIndex.deleteFile(docFile2, true);
                     } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
                        throw null;
                     }
                  } else {
                     Toast.makeText(confirmDeleteDialog.requireContext(), confirmDeleteDialog.getString(2131951756), 0).show();
                  }
               }
               return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
            throw null;
         default:
            confirmDeleteDialog.dismiss();
            return;
      }
   }
}
