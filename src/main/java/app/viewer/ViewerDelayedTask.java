/*
 * Deferred actions posted to run later against ViewDocumentActivity. Action 0 sets the requested
 * orientation, action 1 recolours the status bar and toolbar from colorId, and every other value
 * jumps to savedPageNumber. The action is fixed at construction and the activity is held strongly
 * until the task has run.
 */
package app.viewer;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerDelayedTask implements Runnable {
    public final int action;
    public final ViewDocumentActivity activity;

    public ViewerDelayedTask(ViewDocumentActivity viewDocumentActivity, int i) {
        this.action = i;
        this.activity = viewDocumentActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        ViewDocumentActivity parentActivity = activity;
        switch (i) {
            case 0: {
                int defaultZero = ViewDocumentActivity.DEFAULT_ZERO;
                parentActivity.setRequestedOrientation(10);
                return;
            }
            case 1: {
                int defaultZero = ViewDocumentActivity.DEFAULT_ZERO;
                // colorId is resolved through getColor on each use, and both the status bar and
                // the toolbar use the same lookup so they match. A missing toolbar throws after
                // the status bar has already been recoloured.
                parentActivity.getWindow().setStatusBarColor(parentActivity.getColor(parentActivity.colorId));
                View topBarHolder = parentActivity.toolbar;
                if (topBarHolder != null) {
                    topBarHolder.setBackgroundColor(parentActivity.getColor(parentActivity.colorId));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                    throw null;
                }
            }
            default:
                ViewDocumentActivity pageOwner = parentActivity;
                // savedPageNumber is read when the task runs, not when it is created, so the
                // latest saved page is the one used.
                int pageNum = pageOwner.savedPageNumber;
                pageOwner.gotoPage(pageNum);
                return;
        }
    }
}
