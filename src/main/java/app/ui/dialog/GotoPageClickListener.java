/*
 * Click handler for PageRangeDialog. Kind 0 reads the page typed in edtPage, sends the matching
 * zero-based page to the navigator and closes the dialog; any other kind only closes it.
 */
package app.ui.dialog;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.artifex.sonui.editor.NUIActivityS;

import app.ui.binding.PageRangeBinding;
import app.util.text.TextCompatUtils;

public final class GotoPageClickListener implements View.OnClickListener {
    public final int kind;
    public final PageRangeDialog fragment;
    public GotoPageClickListener(PageRangeDialog pageRangeDialog, int i) {
        this.kind = i;
        this.fragment = pageRangeDialog;
    }
    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                PageRangeDialog dialog = this.fragment;
                try {
                    // Empty, non-numeric or out-of-range text makes parseInt throw, which shows a
                    // toast and leaves the dialog open. For example, "12" navigates to page 11. A
                    // navigator that is not a ViewDocumentActivity fails the cast and takes the
                    // same toast path.
                    int parseInt = Integer.parseInt(String.valueOf(((PageRangeBinding) dialog.requireBinding()).pageInput.getText()));
                    PageRangeCallback navigator = dialog.callback;
                    // With no navigator set, the dialog still closes without moving.
                    if (navigator != null) {
                        NUIActivityS activity = (ViewDocumentActivity) navigator;
                        // Pages are entered 1-based but navigated 0-based
                        parseInt--;
                        activity.gotoPage(parseInt);
                    }
                    dialog.dismiss();
                    break;
                } catch (Exception unused) {
                    TextCompatUtils.showToast(dialog.requireContext(), 2131951803);
                    break;
                }
            default:
                this.fragment.dismiss();
                break;
        }
    }
}
