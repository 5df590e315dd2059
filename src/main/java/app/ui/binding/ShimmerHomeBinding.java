/*
 * Holds the views of a ConstraintLayout-rooted layout: three FrameLayouts, a ShimmerFrameLayout,
 * an inner ConstraintLayout, two RecyclerViews and a TextView. The constructor stores them without
 * checks, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerHomeBinding implements ViewBinding
{
    public final FrameLayout bodyFrame;
    public final FrameLayout footerFrame;
    public final FrameLayout headerFrame;
    public final ConstraintLayout contentLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * Argument order differs from field declaration order. firstList and secondList are told apart
     * only by their position in the call, so swapping them at a call site goes unnoticed.
     */
    public ShimmerHomeBinding(final ConstraintLayout root, final FrameLayout headerFrame, final FrameLayout bodyFrame, final FrameLayout footerFrame, final ShimmerFrameLayout shimmerLayout, final ConstraintLayout contentLayout, final RecyclerView firstList, final RecyclerView secondList, final TextView titleText) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
