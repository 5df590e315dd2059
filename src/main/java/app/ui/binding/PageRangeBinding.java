/*
 * View binding of the go-to-page dialog layout (dialog_page_range): the root and the views that
 * PageRangeDialog and GotoPageClickListener use, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * Eight view references fixed by the constructor. There is no inflate or bind here, so the caller
 * does the lookups and must pass the views in this order.
 */
public final class PageRangeBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final AppCompatEditText pageInput;
    public final LinearLayout headerLayout;
    public final FrameLayout container;
    public final ShadowLayout shadowLayout;
    public final TextView summaryText;

    /**
     * Stores the arguments unchecked. root and container are both FrameLayout, and cancelButton,
     * confirmButton and summaryText are all TextView. A swapped pair compiles and only shows when
     * the wrong view reacts, such as the cancel button confirming.
     */
    public PageRangeBinding(FrameLayout root, TextView cancelButton, TextView confirmButton, AppCompatEditText pageInput,
            LinearLayout headerLayout, FrameLayout container, ShadowLayout shadowLayout, TextView summaryText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.pageInput = pageInput;
        this.headerLayout = headerLayout;
        this.container = container;
        this.shadowLayout = shadowLayout;
        this.summaryText = summaryText;
    }

    /**
     * Declared as View; use root for the FrameLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
