/*
 * One RecyclerView scroll listener whose type field picks the behavior and the class that target
 * is cast to. Type 0 serves a DocumentListFragment, 1 a DocSearchFragment, 2 a
 * DocumentSearchFragment, and any other value none. For type 0, onScrolled
 * stores each dy on the fragment, and onScrollStateChanged reads it when scrolling stops to show
 * or hide the fragment's imageView. Types 1 and 2 compare a value stored on the fragment with a
 * fresh value from its layout manager to toggle a floating view, then store the new value. The
 * default branch, a library body merged in that nothing starts, throws.
 */
package app.docs.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.docs.ui.DocSearchFragment;
import app.documents.search.DocumentSearchFragment;
import app.ui.binding.DocumentBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.ShimmerListBinding;
import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Selects the branch in both callbacks. target must be an instance of the class that branch
     * casts to, or the first scroll event throws a ClassCastException.
     */
    public final int type;
    public final Object target;

    public ScrollListener(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        switch (type) {
            case 0:
                // Only the idle state (0 in RecyclerView) acts here. Types other than 0 do nothing
                // on state changes.
                if (newState != 0) {
                    break;
                }

                DocumentListFragment fragment = (DocumentListFragment) this.target;
                // lastDy holds the dy of the latest onScrolled call, and zero or negative shows
                // the image. It is reset only when hiding: a final dy of 12 hides the image and
                // clears lastDy, so a later idle with no scroll in between shows the image again.
                if (fragment.lastDy <= 0) {

                    ViewUtils.show(((ShimmerListBinding) fragment.requireBinding()).imageView);
                } else {

                    fragment.lastDy = 0;
                    ViewUtils.hide(((ShimmerListBinding) fragment.requireBinding()).imageView);
                }
                break;
        }

    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        switch (type) {
            case 0:
                DocumentListFragment fragment = (DocumentListFragment) this.target;
                fragment.lastDy = dy;
                break;
            case 1:
                DocSearchFragment fav = (DocSearchFragment) this.target;
                LinearLayoutManager layoutManager = fav.layoutManager;
                if (layoutManager == null) {
                    // The layout manager is a late-initialised property, so a scroll event before
                    // it is set throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                int page = layoutManager.findFirstVisibleItemPosition();

                // Hide when the stored value is below the new one or the new one is zero, and show
                // only when the stored value is above it. For example, stored 3 and new 5 hides,
                // stored 5 and new 3 shows, and equal non-zero values leave the view alone.
                if (fav.selectedCount < page || page == 0) {
                    if (((DocumentBinding) fav.requireBinding()).floatingView.getVisibility() == View.VISIBLE) {
                        ViewUtils.hide(((DocumentBinding) fav.requireBinding()).floatingView);

                    }
                }

                if (fav.selectedCount > page) {
                    // Only a GONE view is shown, so a view made INVISIBLE elsewhere stays hidden.
                    if (((DocumentBinding) fav.requireBinding()).floatingView.getVisibility() == View.GONE) {
                        ViewUtils.show(((DocumentBinding) fav.requireBinding()).floatingView);
                    }
                }
                // Stored after both comparisons so the next scroll compares against this value.
                fav.selectedCount = page;
                break;
            case 2:
                DocumentSearchFragment search = (DocumentSearchFragment) this.target;
                LinearLayoutManager linearLayoutManager = search.linearLayoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                int lastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Same rule as type 1, with pageIndex as the stored value.
                if (search.pageIndex < lastVisible || lastVisible == 0) {
                    if (((SearchFragmentBinding) search.requireBinding()).floatingView.getVisibility() == View.VISIBLE) {
                        ViewUtils.hide(((SearchFragmentBinding) search.requireBinding()).floatingView);
                    }
                }
                if (search.pageIndex > lastVisible) {
                    if (((SearchFragmentBinding) search.requireBinding()).floatingView.getVisibility() == View.GONE) {
                        ViewUtils.show(((SearchFragmentBinding) search.requireBinding()).floatingView);
                    }
                }
                search.pageIndex = lastVisible;
                break;

            default:
                // RecyclerView's package-private fast scroller, merged in by R8; nothing in the app starts this type.
                throw new IllegalStateException("Not implemented");
        }


    }
}
