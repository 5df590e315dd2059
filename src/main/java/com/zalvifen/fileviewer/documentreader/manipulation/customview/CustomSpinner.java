/*
 * A spinner that tells a listener when its drop-down opens (on click) and when it closes again
 * (the window regains focus while the drop-down was open).
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    public interface OnSpinnerEventsListener {
        void onPopupWindowOpened(AppCompatSpinner spinner);

        void onPopupWindowClosed(AppCompatSpinner spinner);
    }

    private OnSpinnerEventsListener listener;
    /**
     * A click that opens the drop-down sets this, and reporting the close clears it, so each
     * opening gives at most one closed callback.
     */
    private boolean openInitiated = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        this.listener = onSpinnerEventsListener;
    }

    @Override
    public boolean performClick() {
        openInitiated = true;
        if (listener != null) {
            // The open is reported before super.performClick shows the drop-down.
            listener.onPopupWindowOpened(this);
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The drop-down holds window focus while it is open, so focus coming back after a click is
        // read as a close. Focus gained without a click before it reports nothing.
        if (openInitiated && hasWindowFocus) {
            openInitiated = false;
            if (listener != null) {
                listener.onPopupWindowClosed(this);
            }
        }
    }
}
