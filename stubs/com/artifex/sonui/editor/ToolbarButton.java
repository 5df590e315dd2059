/*
 * Stand-in for the closed document SDK's toolbar button (com.artifex.sonui.editor.ToolbarButton): a
 * Button with its icon above the label; the icon can be tinted and the label hidden.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

public class ToolbarButton extends AppCompatButton {
    public ToolbarButton(Context context) { super(context); }
    public ToolbarButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public ToolbarButton(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setImageResource(int resId) {
        Drawable d = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
    }

    public void setDrawableColor(int color) {
        for (Drawable d : getCompoundDrawables()) {
            if (d != null)
                d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private CharSequence hiddenText;

    public void hideText() {
        if (hiddenText == null)
            hiddenText = getText();
        setText("");
    }

    public void showText() {
        if (hiddenText != null)
            setText(hiddenText);
        hiddenText = null;
    }

    /** Widest measured width among the buttons. */
    public static int getMaxWidth(ToolbarButton[] buttons) {
        int max = 0;
        for (ToolbarButton b : buttons) {
            b.measure(0, 0);
            max = Math.max(max, b.getMeasuredWidth());
        }
        return max;
    }

    public static void setAllSameSize(int width, ToolbarButton[] buttons) {
        for (ToolbarButton b : buttons) {
            ViewGroup.LayoutParams lp = b.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                b.setLayoutParams(lp);
            }
        }
    }
}
