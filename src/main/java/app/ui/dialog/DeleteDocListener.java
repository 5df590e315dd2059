/*
 * Handles the document action dialog's buttons: action 0 deletes the file behind docFile and
 * removes it from the hosting FolderFragment's list, and any other action calls dismiss().
 */
package app.ui.dialog;

import android.view.View;

import app.base2.BindingAdapter;
import app.folders.FolderFragment;
import app.ui.binding.FileListBinding;
import util.FragmentUtils;
import util.ViewUtils;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;

// Click listener for the document action dialog's buttons; action selects the button.
public final class DeleteDocListener implements View.OnClickListener {

   public final int action;
   public final DocActionDialog owner;

   public DeleteDocListener(DocActionDialog docActionDialog, int i) {
      this.action = i;
      this.owner = docActionDialog;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      DocActionDialog docActionDialog = this.owner;
      switch (i) {
         case 0:
            DocFile docFile = docActionDialog.docFile;
            if (docFile != null) {
               File file = new File(docFile.getFile());
               // A file that is already gone is not deleted; FragmentUtils.showMessage reports it
               // and dismiss() is not called.
               if (file.exists()) {
                  FileSelectionListener fileSelectionListener = docActionDialog.listener;
                  // The deletion and list update happen only when listener is set, but dismiss()
                  // runs either way once the file exists, unless the deletion fails.
                  if (fileSelectionListener != null) {
                     if (!file.delete()) {
                        return;
                     }
                     DocFile docFile2 = docActionDialog.docFile;
                     if (docFile2 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(docActionDialog.position);
                        // The listener is cast to FolderFragment, so any other
                        // FileSelectionListener implementation fails here with ClassCastException.
                        FolderFragment folderFragment = (FolderFragment) fileSelectionListener;
                        ArrayList arrayList = folderFragment.fileList;
                        // The DocFile is removed from fileList by equals, then the whole list is
                        // handed back to the adapter; when the last item goes, layoutEmpty is
                        // shown.
                        arrayList.remove(docFile2);
                        BindingAdapter bindingAdapter = folderFragment.adapter;
                        if (bindingAdapter != null) {
                           bindingAdapter.setItems(arrayList);
                           if (arrayList.isEmpty()) {
                              ViewUtils.show(((FileListBinding) folderFragment.requireBinding()).emptyView);
                           }
                        } else {
                           kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                           throw null;
                        }
                     } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
                        throw null;
                     }
                  }
                  docActionDialog.dismiss();
               } else {
                  FragmentUtils.showMessage(2131951658, docActionDialog);
               }
               return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docFile");
            throw null;
         default:
            docActionDialog.dismiss();
            return;
      }
   }
}
