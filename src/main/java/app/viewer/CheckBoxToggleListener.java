/*
 * Writes a search-option checkbox's state back into the activity. Kind 0 stores it in isFullscreen
 * and calls setStrMatch, and any other kind stores it in isPaused and calls setStrWhole. The
 * fields are what seed the boxes the next time the popup is built, so each branch updates the
 * field and calls the setter together.
 */
package app.viewer;

import android.view.View;
import android.widget.CheckBox;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final ViewDocumentActivity activity;
    public final CheckBox checkBox;
    public final int kind;

    public CheckBoxToggleListener(ViewDocumentActivity activity, CheckBox checkBox, int index) {
        this.kind = index;
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CheckBox box = this.checkBox;
        ViewDocumentActivity parentActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultZero = ViewDocumentActivity.DEFAULT_ZERO;
                // A CheckBox toggles itself before calling its click listener, so isChecked
                // already holds the new state.
                boolean strMatch = box.isChecked();
                parentActivity.isFullscreen = strMatch;
                parentActivity.setStrMatch(strMatch);
                return;
            }
            default: {
                int defaultZero = ViewDocumentActivity.DEFAULT_ZERO;
                boolean strWhole = box.isChecked();
                parentActivity.isPaused = strWhole;
                parentActivity.setStrWhole(strWhole);
                return;
            }
        }
    }
}
