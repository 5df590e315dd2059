/*
 * Handles the five entries of the per-file popup built by FileListFragment.showPopupMenu; each
 * entry is bound to the same fragment, file and window but has its own actionType. Branch 0 starts
 * the activity whose Intent is built from the file path. Branch 1 opens RenameDialog, and branch 2
 * checks that the file still exists on disk before handing it to FileOpener.open. Branch 3 opens
 * ConfirmDeleteDialog, and any other value opens FileDetailsFragment. The three dialogs receive
 * the DocFile under the key "arg_doc_file". Every branch dismisses the popup as its last step, so
 * the menu closes whichever entry was chosen.
 */
package app.filelist;

import android.view.View;
import android.widget.PopupWindow;

import app.bitmap.FileOpener;
import androidx.core.os.BundleKt;
import app.ui.dialog.ConfirmDeleteDialog;
import app.ui.dialog.FileDetailsFragment;
import app.ui.dialog.RenameDialog;
import util.FragmentUtils;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The menu passes 0, 1, 3 and 4, and the second constructor
     * fixes the code at 2.
     */
    public final int actionType;
    public final FileListFragment fragment;
    public final DocFile docFile;
    public final PopupWindow popupWindow;

    public PopupMenuClickListener(FileListFragment fileListFragment, DocFile docFile, PopupWindow popupWindow, int i) {
        this.actionType = i;
        this.fragment = fileListFragment;
        this.docFile = docFile;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        PopupWindow popupWindow = this.popupWindow;
        DocFile docFile = this.docFile;
        FileListFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SnapResultActivity.DEFAULT_FLAG;
                fragment.startActivity(FileIntents.openIntent(fragment.requireContext(), docFile.getFile(), 2131099868));
                popupWindow.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                RenameDialog renameDialog = new RenameDialog();
                renameDialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
                FragmentUtils.showFragment(fragment, renameDialog);
                popupWindow.dismiss();
                return;
            case 2:
                File file2 = new File(docFile.getFile());
                // The path may name a file removed since the directory was read, so a missing file
                // shows the file_not_found message instead of being opened.
                if (file2.exists()) {
                    FileOpener.open(fragment.requireContext(), file2);
                } else {
                    FragmentUtils.showMessage(R.string.file_not_found, fragment);
                }
                popupWindow.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog();
                confirmDeleteDialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
                FragmentUtils.showFragment(fragment, confirmDeleteDialog);
                popupWindow.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                FileDetailsFragment fileDetailsFragment = new FileDetailsFragment();
                fileDetailsFragment.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
                FragmentUtils.showFragment(fragment, fileDetailsFragment);
                popupWindow.dismiss();
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor, but with actionType fixed to 2 and the first
     * two parameters swapped. The share entry of the popup is built with this constructor.
     */
    public PopupMenuClickListener(DocFile docFile, FileListFragment fileListFragment, PopupWindow popupWindow) {
        this.actionType = 2;
        this.docFile = docFile;
        this.fragment = fileListFragment;
        this.popupWindow = popupWindow;
    }
}
