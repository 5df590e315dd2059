/*
 * Stand-in for the closed document SDK's document activity as the app extends it
 * (com.artifex.sonui.editor.AppNUIActivityEx): the document's type, page count, search options
 * and search clearing, whether it has unsaved changes, and closing.
 */
package com.artifex.sonui.editor;

public class AppNUIActivityEx extends NUIActivityS {
    private int typeDoc;

    public void setTypeDoc(int type) { typeDoc = type; }
    public int getTypeDoc() { return typeDoc; }

    public int getPageCount() {
        return mNUIView == null || mNUIView.nuiView == null ? 0 : mNUIView.nuiView.getPageCount();
    }

    public void setStrMatch(boolean matchCase) {
        if (mNUIView != null && mNUIView.nuiView != null)
            mNUIView.nuiView.setSearchMatchCase(matchCase);
    }

    public void setStrWhole(boolean wholeWord) {
        if (mNUIView != null && mNUIView.nuiView != null)
            mNUIView.nuiView.setSearchWholeWord(wholeWord);
    }

    public void clearSearch() {
        if (mNUIView != null && mNUIView.nuiView != null)
            mNUIView.nuiView.clearSearch();
    }

    public boolean isDocModified() {
        return mNUIView != null && mNUIView.nuiView != null && mNUIView.nuiView.isDocumentModified();
    }

    public void focusFinish() {
        finish();
    }
}
