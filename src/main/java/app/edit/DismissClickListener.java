/*
 * The editor's back arrow (kind 12): leaves the way the back key does, so unsaved changes are
 * asked about first.
 */
package app.edit;

import android.app.Activity;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public DismissClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
