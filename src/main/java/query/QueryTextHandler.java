/*
 * Search field listener of FileSearchFragment (kind 21): each change of the text searches the
 * tool's document lists again through the shared view model; submitting does the same.
 */
package query;

import androidx.appcompat.widget.SearchView;

import app.filesearch.FileSearchFragment;

public final class QueryTextHandler implements SearchView.OnQueryTextListener {
    public final int kind;
    public final FileSearchFragment fragment;

    public QueryTextHandler(int kind, FileSearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.getViewModel().search(query == null ? "" : query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.getViewModel().search(newText == null ? "" : newText);
        return true;
    }
}
