/*
 * Click handler for a document row or a popup entry. The constructor used decides which fields
 * hold which objects. If the file is still on disk, actions 0 and 1 hand the DocFile and its
 * adapter position to one of the DocListAdapter's listeners; otherwise a short toast is shown. Any
 * other action opens a DocActionDialog from the FolderFragment and closes the popup.
 */
package app.docs;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.folders.FolderFragment;
import app.ui.dialog.DocActionDialog;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.google.android.gms.internal.measurement.AppContextHolder;
import androidx.core.os.BundleKt;
import util.FragmentUtils;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.io.File;

public final class DocActionClickListener implements View.OnClickListener {
    // Selects the handler: 0 and 1 act on the adapter's file, any other value opens the action dialog
    public final int actionType;
    /**
     * A File for actions 0 and 1, or the FolderFragment for the dialog action; onClick casts it to
     * match.
     */
    public final Object source;
    public final Object host;
    public final DocFile docFile;
    public final int position;

    /**
     * Always uses the dialog action, with the fragment as source and the popup window as host.
     */
    public DocActionClickListener(int position, FolderFragment fragment, PopupWindow window, DocFile docFile) {
        this.actionType = 2;
        this.source = fragment;
        this.docFile = docFile;
        this.position = position;
        this.host = window;
    }

    /**
     * actionType should be 0 or 1 here. Any other value takes the dialog branch, which casts the
     * File to FolderFragment and throws ClassCastException.
     */
    public DocActionClickListener(File file, DocListAdapter docListAdapter, DocFile docFile, int position, int actionType) {
        this.actionType = actionType;
        this.source = file;
        this.host = docListAdapter;
        this.docFile = docFile;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object host = this.host;
        int position = this.position;
        DocFile docFile = this.docFile;
        Object source = this.source;
        switch (actionType) {
            case 0:
                // Existence is checked at click time, since the file can be removed after the row
                // was bound.
                if (((File) source).exists()) {
                    ((DocListAdapter) host).onOpenListener.invoke(docFile, Integer.valueOf(position));
                }
                else {
                    App app = App.instance;
                    Toast.makeText(AppContextHolder.getContext(),
                            R.string.you_have_deleted_this_file, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // Unlike action 0, this listener also receives the clicked view.
                if (((File) source).exists()) {
                    ((DocListAdapter) host).onFileActionListener.invoke(docFile, Integer.valueOf(position), view);
                }
                else {
                    App app = App.instance;
                    Toast.makeText(AppContextHolder.getContext(),
                            R.string.you_have_deleted_this_file, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                DocActionDialog  docActionDialog = new DocActionDialog();
                // The dialog reads the file under "arg_doc_file" and the row index under
                // "position_adapter".
                docActionDialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file" , docFile), new Pair("position_adapter", position)));
                FragmentUtils.showDialog((FolderFragment)source,docActionDialog);
                ((PopupWindow)host).dismiss();
                break;
        }
    }
}
