/*
 * The viewer's page callback from the document view (kind 17). The viewer keeps no state per
 * page (the page to restore is read from the view when the state is saved), so a page change
 * needs nothing from it.
 */
package app.viewdoc;

import com.artifex.sonui.editor.NUIDocViewS;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

public final class ViewDocCallback implements NUIDocViewS.ViewDocCall {
    public final int kind;
    public final ViewDocumentActivity activity;

    public ViewDocCallback(int kind, ViewDocumentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int page) {
    }
}
