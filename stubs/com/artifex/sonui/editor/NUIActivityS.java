/*
 * Stand-in for the closed document SDK's document activity variant (com.artifex.sonui.editor.NUIActivityS):
 * adds going to a page.
 */
package com.artifex.sonui.editor;

public class NUIActivityS extends NUIActivity {
    public void gotoPage(int page) {
        if (mNUIView != null)
            mNUIView.gotoPage(page);
    }
}
