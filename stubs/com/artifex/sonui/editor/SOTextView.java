/*
 * Stand-in for the closed document SDK's text view (com.artifex.sonui.editor.SOTextView): a plain TextView.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SOTextView extends AppCompatTextView {
    public SOTextView(Context context) { super(context); }
    public SOTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public SOTextView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
