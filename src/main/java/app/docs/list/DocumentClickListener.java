/*
 * Clicks on the sort control in the header of a DocumentListFragment page: kind 0 is the title,
 * kind 1 the icon beside it. Both open or close the page's sort panel (contentLayout), which
 * initialize hides.
 */
package app.docs.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ShimmerListBinding;
import util.ViewUtils;

public final class DocumentClickListener implements View.OnClickListener {
    public final DocumentListFragment fragment;
    public final int kind;

    public DocumentClickListener(DocumentListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ConstraintLayout panel = ((ShimmerListBinding) fragment.requireBinding()).contentLayout;
        if (panel.getVisibility() == View.VISIBLE) {
            ViewUtils.hide(panel);
        } else {
            ViewUtils.show(panel);
        }
    }
}
