/*
 * Query listener of the Files tab's search view (DocumentSearchFragment): every change of the
 * text searches the list again with it, under the current sort; a null text searches for "".
 * Submitting is left to the search view.
 */
package listeners;

import androidx.appcompat.widget.SearchView;

import app.documents.search.DocumentSearchFragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DocumentSearchFragment fragment;

    public SearchQueryListener(DocumentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        fragment.getDocListViewModel().search(text == null ? "" : text);
        return false;
    }
}
