/*
 * Stand-in for the closed document SDK's edit field (com.artifex.sonui.editor.SOEditText): a plain
 * EditText whose editor-action listener receives the SOEditText.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SOEditText extends AppCompatEditText {
    public SOEditText(Context context) { super(context); }
    public SOEditText(Context context, AttributeSet attrs) { super(context, attrs); }
    public SOEditText(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setOnEditorActionListener(final SOEditTextOnEditorActionListener listener) {
        super.setOnEditorActionListener(listener == null ? null
                : (v, actionId, event) -> listener.onEditorAction(SOEditText.this, actionId, event));
    }
}
