/*
 * Takes the colour and alpha picked in the snap editor's colour pop-up (kind 13) into the
 * activity's stroke settings and the drawing view, so the next strokes use them.
 */
package app.callback;

import app.popup.SnapPopupMenu;
import app.ui.binding.SnapBinding;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;

public final class SnapDialogListener {
    public final int kind;
    public final SnapDocActivity activity;
    public final SnapPopupMenu popup;

    public SnapDialogListener(SnapDocActivity activity, int kind, SnapPopupMenu popup) {
        this.activity = activity;
        this.kind = kind;
        this.popup = popup;
    }

    public void onColorPicked(int color, int alpha) {
        activity.strokeColor = color;
        activity.alpha = alpha;
        CustomImageEdit imageEdit = ((SnapBinding) activity.getBinding()).cropImageView.customImageEdit;
        imageEdit.setColor(color);
        imageEdit.setAlpha(alpha);
    }
}
