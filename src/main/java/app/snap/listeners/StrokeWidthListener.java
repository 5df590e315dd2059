/*
 * Passes the seek bar's progress to the image editor as its stroke width on every change, whether
 * the change came from the user or from code; the touch tracking callbacks are empty.
 */
package app.snap.listeners;

import android.widget.SeekBar;

import app.ui.binding.SnapBinding;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

public final class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final SnapDocActivity activity;

    public StrokeWidthListener(SnapDocActivity snapDocActivity) {
        this.activity = snapDocActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        SnapDocActivity snapDocActivity = this.activity;
        // The stroke width never goes below 10.
        if (i < 10) {
            // Moving the bar back to 10 fires onProgressChanged again with 10, which takes the
            // else branch; the width is also set directly here so a null seekBar still gets 10.
            // E.g. progress 4 gives a width of 10.
            if (seekBar != null) {
                seekBar.setProgress(10);
            }
            ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.setWidthStroke(10.0f);
        } else {
            ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.setWidthStroke(i);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
