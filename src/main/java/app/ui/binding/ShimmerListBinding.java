/*
 * Holds the views of a layout rooted at a ConstraintLayout: three TextViews, an
 * AppCompatImageView, two inner ConstraintLayouts, a ShimmerRecyclerView and a nested
 * IncludedLayoutBinding. The only way to build it is the constructor, which stores each argument
 * without checks, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;


import androidx.viewbinding.ViewBinding;

public final class ShimmerListBinding implements ViewBinding
{
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    /**
     * A binding object rather than a View, so its own views are reached through it, not through
     * this class's fields.
     */
    public final IncludedLayoutBinding includedBinding;
    public final AppCompatImageView imageView;
    public final ConstraintLayout root;
    public final ShimmerRecyclerView shimmerList;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    public ShimmerListBinding(final ConstraintLayout root, final TextView titleText, final AppCompatImageView imageView, final ConstraintLayout headerLayout, final ConstraintLayout contentLayout, final IncludedLayoutBinding includedBinding, final ShimmerRecyclerView shimmerList, final TextView subtitleText, final TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.includedBinding = includedBinding;
        this.shimmerList = shimmerList;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
