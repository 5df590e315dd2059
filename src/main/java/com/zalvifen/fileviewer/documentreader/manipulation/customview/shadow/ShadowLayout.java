/*
 * A frame that casts a soft shadow under its content while the shadow is enabled; disabled, it
 * lies flat. Buttons use it to look raised only while they accept clicks.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private boolean shadowEnabled = true;

    public ShadowLayout(Context context) {
        super(context);
        setShadowEnabled(true);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowEnabled(true);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShadowEnabled(true);
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
        setElevation(enabled ? 4 * getResources().getDisplayMetrics().density : 0f);
        invalidate();
    }
}
