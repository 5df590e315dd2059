/*
 * Delayed work posted when a search bar opens, chosen by kind: it runs 400 ms after the keyboard
 * was asked for and puts the focus into the search field, so typed text goes there. Kind 2 is
 * DetailActivity's bar (DetailActionHandler 0), kind 3 SearchFragment's (HomeStateHandler 3),
 * kind 8 the Docs tab's (DocActionLambda, DocSearchFragment), kind 10 the Files tab's
 * (DocumentScreenHandler, DocumentSearchFragment).
 */
package keyboard;

import android.widget.EditText;

import app.coroutines.SearchFragment;
import app.docs.ui.DocSearchFragment;
import app.documents.search.DocumentSearchFragment;
import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        EditText searchEdit = kind == 2 ? ((DetailActivity) target).searchEdit
                : kind == 8 ? ((DocSearchFragment) target).searchEdit
                : kind == 10 ? ((DocumentSearchFragment) target).searchEdit : ((SearchFragment) target).searchEdit;
        searchEdit.requestFocus();
    }
}
