/*
 * The editor's page callback from the document view (kind 16). Editing keeps no state per page,
 * so a page change needs nothing from the editor.
 */
package app.edit;

import android.app.Activity;

import com.artifex.sonui.editor.NUIDocViewS;

public final class ReleaseCallback implements NUIDocViewS.ViewDocCall {
    public final int kind;
    public final Activity activity;

    public ReleaseCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int page) {
    }
}
