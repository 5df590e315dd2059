/*
 * Routes one click handler to three fragment actions chosen by actionId: 0 flips select-all on the
 * document adapter and republishes the selection, 1 empties the search box, and any other value
 * calls f0(0) on the list's recycler view. Every branch reads the fragment's fields at click time,
 * so those fields must already be set when a click arrives.
 */
package app.docs.ui;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.docs.DocListAdapter;
import app.viewmodel.DocumentViewModel;
import app.ui.binding.DocumentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DocClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 or 1 falls through to the recycler-view
     * branch.
     */
    public final int actionId;
    public final DocSearchFragment fragment;

    public DocClickListener(DocSearchFragment docSearchFragment, int i) {
        this.actionId = i;
        this.fragment = docSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                DocSearchFragment docSearchFragment = this.fragment;
                DocListAdapter docListAdapter = docSearchFragment.adapterDocFile;
                // docFileAdapter must be assigned before a case-0 click; while it is still null an
                // uninitialized-property exception naming adapterDocFile is thrown, and the throw
                // null after it is never reached.
                if (docListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                // Toggling comes first, so getSelectedFiles below reads the post-toggle state and
                // the view model receives the new selection.
                docListAdapter.toggleSelectAll();
                DocumentViewModel docSearchViewModel = docSearchFragment.getDocSearchViewModel();
                DocListAdapter docListAdapter2 = docSearchFragment.adapterDocFile;
                if (docListAdapter2 != null) {
                    ArrayList arrayList = docListAdapter2.getSelectedFiles();
                    docSearchViewModel.selectedFiles.setValue(new ArrayList(arrayList));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
            case 1:
                TextView textView = this.fragment.searchEdit;
                if (textView != null) {
                    textView.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
            default:
                ((DocumentBinding) this.fragment.requireBinding()).recyclerView.scrollToPosition(0);
                return;
        }
    }
}
