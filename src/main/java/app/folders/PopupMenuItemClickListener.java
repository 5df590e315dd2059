/*
 * Click handler for the items of a file popup menu, choosing the action by type: 0 opens a
 * RenameDialog, 1 opens the file, and any other value opens a FileDetailsFragment. Every branch
 * ends by dismissing the popup it was given, which also fires that popup's dismiss listener.
 */
package app.folders;

import android.view.View;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;

import app.bitmap.FileOpener;
import app.ui.dialog.FileDetailsFragment;
import app.ui.dialog.RenameDialog;

import kotlin.Pair;
import androidx.core.os.BundleKt;
import util.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
public final class PopupMenuItemClickListener implements View.OnClickListener {
   public final int type;
   public final FolderFragment fragment;
   public final DocFile file;
   public final PopupWindow popup;

   /**
    * Shorthand for the open action, with type fixed at 1.
    */
   public PopupMenuItemClickListener(DocFile file, FolderFragment fragment, PopupWindow popup) {
      this.type = 1;
      this.file = file;
      this.fragment = fragment;
      this.popup = popup;
   }

   public PopupMenuItemClickListener(int type, FolderFragment fragment, PopupWindow popup, DocFile file) {
      this.type = type;
      this.fragment = fragment;
      this.file = file;
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      PopupWindow popup = this.popup;
      DocFile docFile = this.file;
      FolderFragment host = this.fragment;
      switch (type) {
         case 0: {
            Intrinsics.checkNotNullParameter(docFile, "docFile");
            RenameDialog renameDialog = new RenameDialog();
            // Rename and details both pass the DocFile under the same "arg_doc_file" key.
            renameDialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
            FragmentUtils.showFragment(host, renameDialog);
            popup.dismiss();
            break;
         }
         case 1: {
            File target = new File(docFile.getFile());
            // A file that no longer exists at its path shows a toast instead of opening, and the
            // popup closes either way.
            if (target.exists()) {
               FileOpener.open(host.requireActivity(), target);
            } else {
               FragmentUtils.showToast(2131952528, host);
            }

            popup.dismiss();
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(docFile, "docFile");
            FileDetailsFragment detailsFragment = new FileDetailsFragment();
            detailsFragment.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
            FragmentUtils.showFragment(host, detailsFragment);
            popup.dismiss();
         }
      }

   }
}
