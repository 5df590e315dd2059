/*
 * Handles clicks on the search screen, with the behavior chosen by the type fixed at construction.
 * Type 0 empties the search field, type 1 calls f0(0) on the list's recycler view, and any other
 * type toggles select-all.
 */
package app.documents.search;

import kotlin.jvm.internal.Intrinsics;
import app.docs.DocListAdapter;
import app.viewmodel.DocumentViewModel;
import app.ui.binding.SearchFragmentBinding;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class DocumentScreenClickListener implements View.OnClickListener {
    public final int type;
    public final DocumentSearchFragment owner;

    public DocumentScreenClickListener(DocumentSearchFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextView textView = this.owner.searchEdit;
                if (textView != null) {
                    textView.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
            case 1:
                ((SearchFragmentBinding) this.owner.requireBinding()).rvDocs.scrollToPosition(0);
                return;
            default:
                // The toggle must run before the copy so the view model receives the selection
                // after the change. The new ArrayList keeps the published list separate from the
                // adapter's own. If either adapter reference is missing, the branch ends in a
                // throw.
                DocListAdapter docListAdapter = this.owner.adapterDocFile;
                if (docListAdapter != null) {
                    docListAdapter.toggleSelectAll();
                    DocumentViewModel docListViewModel = this.owner.getDocListViewModel();
                    DocListAdapter docListAdapter2 = this.owner.adapterDocFile;
                    if (docListAdapter2 != null) {
                        docListViewModel.selectedFiles.setValue(new ArrayList(docListAdapter2.getSelectedFiles()));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
        }
    }
}
