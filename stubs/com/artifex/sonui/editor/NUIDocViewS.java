/*
 * Stand-in for the closed document SDK's document view variant used by the app
 * (com.artifex.sonui.editor.NUIDocViewS): an NUIDocView that tells the app when the document has
 * loaded (ViewDocLoad, with the page count) and when the page in view changes (ViewDocCall).
 */
package com.artifex.sonui.editor;

import android.content.Context;

public class NUIDocViewS extends NUIDocView {
    public interface ViewDocLoad { void onDocLoaded(int pageCount); }
    public interface ViewDocCall { void onPageChanged(int page); }

    private ViewDocLoad viewDocLoad;
    private ViewDocCall viewDocCall;
    private boolean viewMode = false;
    private int loadedPageCount = -1;

    public NUIDocViewS(Context context) {
        super(context);
    }

    public static NUIDocViewS currentNUIDocView() {
        NUIDocView v = NUIDocView.currentNUIDocView();
        return v instanceof NUIDocViewS ? (NUIDocViewS) v : null;
    }

    /** A listener set after the document has loaded is told at once. */
    public void setViewDocLoad(ViewDocLoad listener) {
        viewDocLoad = listener;
        if (listener != null && loadedPageCount >= 0)
            listener.onDocLoaded(loadedPageCount);
    }

    public void setViewDocCall(ViewDocCall listener) { viewDocCall = listener; }

    @Override
    protected void onDocumentLoaded(int pageCount) {
        loadedPageCount = pageCount;
        if (viewDocLoad != null)
            viewDocLoad.onDocLoaded(pageCount);
    }

    @Override
    protected void onPageChanged(int page) {
        if (viewDocCall != null)
            viewDocCall.onPageChanged(page);
    }

    /** Reading mode with the app's bars hidden. */
    public boolean isViewMode() { return viewMode; }
    public void setViewMode(boolean on) { viewMode = on; }

    public int getTargetPageNumber() { return getCurrentPage(); }
}
