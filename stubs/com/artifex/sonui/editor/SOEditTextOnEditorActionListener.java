/*
 * Stand-in for the closed document SDK's editor-action listener of SOEditText
 * (com.artifex.sonui.editor.SOEditTextOnEditorActionListener).
 */
package com.artifex.sonui.editor;

import android.view.KeyEvent;

public interface SOEditTextOnEditorActionListener {
    boolean onEditorAction(SOEditText view, int actionId, KeyEvent event);
}
