/*
 * Handles the rename dialog's buttons: action 0 renames the file behind docFile to the name typed
 * in edtName, keeping its extension, and any other action calls dismiss(). After a rename
 * attempt it starts a DocumentCoroutine with the old DocFile and the new File and calls dismiss().
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Toast;

import app.coroutines.DocumentCoroutine;
import app.ui.binding.RenameBinding;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import document.files.DocumentIndex;

import java.io.File;

// Click listener for the rename dialog's buttons; action selects the button.
public final class RenameClickListener2 implements View.OnClickListener {

   public final int action;
   public final RenameDialog owner;

   public RenameClickListener2(RenameDialog renameDialog, int i) {
      this.action = i;
      this.owner = renameDialog;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      RenameDialog renameDialog = this.owner;
      switch (i) {
         case 0:
            DocFile docFile = renameDialog.docFile;
            if (docFile != null) {
               File file = new File(docFile.getFile());
               if (file.exists()) {
                  String extension = kotlin.io.FilesKt.getExtension(file);
                  // String.valueOf turns a null getText() into the text "null" rather than
                  // failing.
                  String newName = String.valueOf(((RenameBinding) renameDialog.requireBinding()).editName.getText());
                  String path = file.getPath();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                  String path2 = file.getPath();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                  // substring keeps the path up to the index lastIndexOf returns for "/". With
                  // "/sdcard/Docs" there, a name of report and an extension of pdf, the else
                  // branch builds "/sdcard/Docs/report.pdf".
                  String substring = path.substring(0, path2.lastIndexOf("/"));
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                  // Keep the old extension, if the file had one
                  if (extension.length() == 0) {
                     substring = substring + "/" + newName;
                  } else {
                     substring = substring + "/" + newName + "." + extension;
                  }
                  DocFile docFile2 = renameDialog.docFile;
                  if (docFile2 != null) {
                     try {
                        File file2 = new File(substring);
                        File file3 = new File(docFile2.getFile());
                        // An existing target is never overwritten: the name-taken toast is shown
                        // and dismiss() is not called, so the user can try another name.
                        if (file2.exists()) {
                           Toast.makeText(renameDialog.requireContext(), renameDialog.getString(2131951840), 0).show();
                        } else {
                           // renameTo's result only chooses the toast; the DocumentCoroutine
                           // launch and dismiss() follow in both cases.
                           if (file3.renameTo(file2)) {
                              Toast.makeText(renameDialog.requireContext(), renameDialog.getString(2131952108), 0).show();
                           } else {
                              Toast.makeText(renameDialog.requireContext(), renameDialog.getString(2131952107), 0).show();
                           }
                           boolean scanning = DocumentIndex.scanning;
                           kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                           kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DocumentCoroutine(docFile2, file2, null, 17));
                           renameDialog.dismiss();
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(renameDialog.requireContext(), renameDialog.getString(2131952107), 0).show();
                        renameDialog.dismiss();
                     }
                  } else {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
                     throw null;
                  }
               }
               return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
            throw null;
         default:
            renameDialog.dismiss();
            return;
      }
   }
}
