/*
 * Handles two clicks for SearchFragment: index 0 clears the search text, and any other index turns
 * search mode on in the view model.
 */
package app.coroutines;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final int $function;
    public final SearchFragment $receiver;

    public SearchClearClickListener(SearchFragment searchFragment, int index) {
        this.$function = index;
        this.$receiver = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int index = this.$function;
        SearchFragment searchFragment = this.$receiver;
        switch (index) {
            case 0:
                // Throws UninitializedPropertyAccessException if the search field has not been
                // assigned yet.
                EditText editText = searchFragment.searchEdit;
                if (editText != null) {
                    editText.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
            default:
                // This only sets the flag; any view changes must come from whatever reacts to
                // searchMode.
                searchFragment.getViewModel().searchMode.setValue(Boolean.TRUE);
                return;
        }
    }
}
