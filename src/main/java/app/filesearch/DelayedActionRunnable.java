/*
 * A Runnable bound to FileSearchFragment that either switches the view pager to page 1 (kind 0) or
 * moves focus to the search field (any other kind).
 */
package app.filesearch;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentMainBinding;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final FileSearchFragment fragment;

    public DelayedActionRunnable(FileSearchFragment fileSearchFragment, int i) {
        this.kind = i;
        this.fragment = fileSearchFragment;
    }

    @Override
    public final void run() {
        FileSearchFragment fileSearchFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ((FragmentMainBinding) fileSearchFragment.requireBinding()).viewPager.setCurrentItem(1);
                return;
            default:
                // searchEdit must be assigned before this runs; otherwise the lateinit exception
                // is thrown instead of requesting focus.
                View view = fileSearchFragment.searchEdit;
                if (view != null) {
                    view.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
        }
    }
}
