/*
 * What a document list does with the entry chosen in a row's menu (DocPopupMenu), for the file of
 * that row. tag 0 is a DocumentListFragment page, 1 DocSearchFragment, 2 DocumentSearchFragment.
 * The row loses its menu mark first; then Read opens the file as a tap on the row does, Rename,
 * Delete and Information show their dialogs with the file under arg_doc_file, and Share hands a
 * file that still exists to a share target. Closing the menu without a choice (NONE) changes
 * nothing else. Returns Unit.
 */
package app.docs.list;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.bitmap.FileOpener;
import app.docs.DocListAdapter;
import app.docs.ui.DocSearchFragment;
import app.documents.search.ActionTypeMapping;
import app.documents.search.DocumentSearchFragment;
import app.model.OptionItem;
import app.ui.dialog.ConfirmDeleteDialog;
import app.ui.dialog.FileDetailsFragment;
import app.ui.dialog.RenameDialog;
import util.FragmentUtils;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BaseFragment implements Function2 {
    public final DocFile docFile;
    public final Fragment fragment;
    public final int tag;

    public BaseFragment(DocFile docFile, Fragment fragment, int tag) {
        this.docFile = docFile;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        OptionItem item = (OptionItem) first;
        int position = (Integer) second;
        DocListAdapter adapter;
        int[] switchMap;
        switch (tag) {
            case 0:
                adapter = ((DocumentListFragment) fragment).adapter;
                switchMap = FileOperationMapping.$SwitchMap$app$model$FileAction;
                break;
            case 1:
                adapter = ((DocSearchFragment) fragment).adapterDocFile;
                switchMap = FileOperationMapping.$SwitchMap$app$model$FileAction;
                break;
            default:
                adapter = ((DocumentSearchFragment) fragment).adapterDocFile;
                switchMap = ActionTypeMapping.$SwitchMap$app$model$FileAction;
                break;
        }
        docFile.setSelected(false);
        adapter.notifyItemChanged(position);
        switch (switchMap[item.type.ordinal()]) {
            case 1:
                adapter.onOpenListener.invoke(docFile, position);
                break;
            case 2:
                showWithFile(new RenameDialog());
                break;
            case 3:
                File file = new File(docFile.getFile());
                if (file.exists()) {
                    FileOpener.shareFile(fragment.requireContext(), file);
                } else {
                    FragmentUtils.toast(2131952528, fragment);
                }
                break;
            case 4:
                showWithFile(new ConfirmDeleteDialog());
                break;
            case 5:
                showWithFile(new FileDetailsFragment());
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private void showWithFile(DialogFragment dialog) {
        dialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
        FragmentUtils.showFragment(fragment, dialog);
    }
}
