/*
 * Told by the viewer's document view when the document has loaded (kind 14): a page saved before
 * a rotation or restart is shown again.
 */
package app.coroutines;

import app.viewer.ViewerDelayedTask;

import com.artifex.sonui.editor.NUIDocViewS;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

public final class ViewDocLoadCallback implements NUIDocViewS.ViewDocLoad {
    public final int kind;
    public final ViewDocumentActivity activity;

    public ViewDocLoadCallback(int kind, ViewDocumentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDocLoaded(int pageCount) {
        if (activity.savedPageNumber > 0 && activity.savedPageNumber < pageCount) {
            activity.runOnUiThread(new ViewerDelayedTask(activity, 2));
        }
    }
}
