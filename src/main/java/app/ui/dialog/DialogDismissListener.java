/*
 * Click listener that closes the given CompressProgressDialog; both kind values run the same
 * dismiss, so kind only tells which control the listener was attached to.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final CompressProgressDialog dialog;
    public DialogDismissListener(CompressProgressDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
