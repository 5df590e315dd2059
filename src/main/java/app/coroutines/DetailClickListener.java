/*
 * Handles clicks on the Detail screen, with the action code picking the effect: 0 empties the
 * search field, 1 switches the view model into selection mode, and any other code performs back
 * navigation on the activity.
 */
package app.coroutines;

import android.view.View;
import android.widget.TextView;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    public final int action;
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity detailActivity, int i) {
        this.action = i;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        int operationVerb = this.action;
        DetailActivity detailActivity = this.activity;
        // Action 0 throws instead of clearing when searchEdit has not been initialised.
        switch (operationVerb) {
            case 0:
                TextView textView = detailActivity.searchEdit;
                if (textView != null) {
                    textView.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
            case 1:
                int tabColorDisabled = DetailActivity.ZERO_INDEX;
                // Only ever sets the flag true; this listener has no path that turns selection
                // mode off.
                detailActivity.getViewModel().selectionMode.setValue(Boolean.TRUE);
                return;
            default:
                int tabColorDisabled2 = DetailActivity.ZERO_INDEX;
                detailActivity.onBackPressed();
                return;
        }
    }
}
