/*
 * The snap editor's colour pop-up: a row of colour swatches and an opacity bar, opened from the
 * colour button. Picking a swatch, or moving the bar, hands colour and alpha to the listener.
 */
package app.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import dialogs.SnapDialogListener;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

public final class SnapPopupMenu {
    /**
     * Swatches are laid out in this order, left to right, or right to left when isRtl is set;
     * adding a colour here adds one swatch.
     */
    static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};

    public final SnapDocActivity activity;
    /**
     * Read only when show builds the content, so changing this, enabled, alpha or color affects
     * the next popup, not one already showing.
     */
    public boolean isRtl;
    public boolean enabled;
    /**
     * Opacity in 0..255, the seek bar's range; 255 is fully opaque.
     */
    public int alpha = 255;
    public int color = Color.BLACK;
    /**
     * May stay null; pick still records the choice.
     */
    public SnapDialogListener listener;
    public PopupWindow popup;

    public SnapPopupMenu(SnapDocActivity activity) {
        this.activity = activity;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.LTGRAY);
        content.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        LinearLayout swatches = new LinearLayout(activity);
        for (int swatchColor : COLORS) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(swatchColor);
            // Marks the swatch that exactly equals the current colour; with the default
            // Color.BLACK, the first swatch is activated.
            swatch.setActivated(swatchColor == color);
            swatch.setEnabled(enabled);
            // Keeps the current opacity and changes only the colour; alpha is read when the swatch
            // is tapped, so a bar change made earlier in the same popup is kept.
            swatch.setOnClickListener(v -> pick(swatchColor, alpha));
            // Each swatch is 36 dp square with 4 dp margins; at density 2.0 that is 72 px with 8
            // px on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density));
            params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
            swatches.addView(swatch, params);
        }
        content.addView(swatches);
        SeekBar opacity = new SeekBar(activity);
        opacity.setMax(255);
        // The progress is set before the listener is attached, so opening the popup does not
        // report a pick.
        opacity.setProgress(alpha);
        opacity.setEnabled(enabled);
        opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so any progress change is passed on together with the
                // colour currently stored.
                pick(color, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        content.addView(opacity, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Passing true makes the window focusable, so a touch outside it or the back key closes
        // it.
        popup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Stores both values before notifying, so the other control builds on them: after red is
     * picked, moving the bar to 128 sends red with alpha 128.
     */
    void pick(int newColor, int newAlpha) {
        this.color = newColor;
        this.alpha = newAlpha;
        if (listener != null) {
            listener.onColorPicked(newColor, newAlpha);
        }
    }
}
