/*
 * Binds a layout with a ConstraintLayout root holding four FrameLayouts, a RoundedImageView, two
 * image views, an inner ConstraintLayout, three TextViews and a plain View. inflate uses the given
 * parent only for layout params, then walks thirteen id lookups in a nested chain. It keeps every
 * view except a Guideline that is checked for presence only. The first null lookup stops the chain
 * and throws a NullPointerException naming that id's resource; otherwise the constructor receives
 * the views in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RoundedItemBinding implements ViewBinding
{
    /**
     * Filled from the seventh lookup and cast to ImageView, so the layout element may be any
     * ImageView subclass.
     */
    public final ImageView badgeImage;
    public final FrameLayout bodyFrame;
    public final FrameLayout actionFrame;
    public final FrameLayout footerFrame;
    public final FrameLayout headerFrame;
    /**
     * A plain View with no narrower type, taken from the last lookup.
     */
    public final View divider;
    public final RoundedImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout root;
    public final AppCompatImageView iconView;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Stores views without checks. inflate passes the three leading frames to headerFrame,
     * bodyFrame and footerFrame in lookup order, and the three TextViews to titleText,
     * subtitleText and dateText.
     */
    public RoundedItemBinding(final androidx.constraintlayout.widget.ConstraintLayout root, final FrameLayout headerFrame, final FrameLayout bodyFrame, final FrameLayout footerFrame, final RoundedImageView avatarImage, final AppCompatImageView iconView, final ImageView badgeImage, final ConstraintLayout contentLayout, final FrameLayout actionFrame, final TextView titleText, final TextView subtitleText, final TextView dateText, final View divider) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
        this.avatarImage = avatarImage;
        this.iconView = iconView;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.actionFrame = actionFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.divider = divider;
    }

    public static RoundedItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false lets the root's layout attributes resolve
        // against that parent while leaving attachment to the caller. With a null parent, those
        // attributes are dropped.
        final View inflate = layoutInflater.inflate(2131558510, viewGroup, false);
        // The ids are not checked in ascending order: the footer frame's id is lower than the
        // first two but is looked up third. A layout missing both the first and the third frame
        // therefore reports only the first.
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362026);
        if (frameLayout != null) {
            final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362034);
            if (frameLayout2 != null) {
                final FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362008);
                if (frameLayout3 != null) {
                    // The Guideline must exist but is not stored.
                    if ((Guideline)ViewBindings.findChildViewById(inflate, 2131362380) != null) {
                        final RoundedImageView avatarImage = (RoundedImageView)ViewBindings.findChildViewById(inflate, 2131362431);
                        if (avatarImage != null) {
                            final AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362433);
                            if (iconView != null) {
                                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131362489);
                                if (imageView != null) {
                                    final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, 2131362511);
                                    if (constraintLayout != null) {
                                        final FrameLayout frameLayout4 = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362538);
                                        if (frameLayout4 != null) {
                                            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131363127);
                                            if (textView != null) {
                                                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131363136);
                                                if (textView2 != null) {
                                                    final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, 2131363218);
                                                    if (textView3 != null) {
                                                        final View child = ViewBindings.findChildViewById(inflate, 2131363288);
                                                        if (child != null) {
                                                            // All thirteen lookups succeeded. The root is cast
                                                            // to ConstraintLayout, which throws
                                                            // ClassCastException for another top element type,
                                                            // and the views are passed in constructor order.
                                                            return new RoundedItemBinding((androidx.constraintlayout.widget.ConstraintLayout)inflate, frameLayout, frameLayout2, frameLayout3, avatarImage, iconView, imageView, constraintLayout, frameLayout4, textView, textView2, textView3, child);
                                                        }
                                                        // Only the trailing divider view is absent;
                                                        // everything before it exists.
                                                        final int n = 2131363288;
                                                        // Converts the id to its resource name for the
                                                        // message. An id absent from the resources would
                                                        // throw Resources.NotFoundException here instead of
                                                        // the NullPointerException.
                                                        final String resourceName = inflate.getResources().getResourceName(n);
                                                        final StringBuilder sb = new StringBuilder();
                                                        sb.append("Missing required view with ID: ");
                                                        sb.append(resourceName);
                                                        throw new NullPointerException(sb.toString());
                                                    }
                                                    else {
                                                        // The third TextView, stored as dateText, is absent.
                                                        final int n = 2131363218;
                                                        final String resourceName = inflate.getResources().getResourceName(n);
                                                        final StringBuilder sb = new StringBuilder();
                                                        sb.append("Missing required view with ID: ");
                                                        sb.append(resourceName);
                                                        throw new NullPointerException(sb.toString());
                                                    }
                                                }
                                                else {
                                                    // The TextView for subtitleText is absent.
                                                    // CardItemBinding checks this same id only for
                                                    // presence.
                                                    final int n = 2131363136;
                                                    final String resourceName = inflate.getResources().getResourceName(n);
                                                    final StringBuilder sb = new StringBuilder();
                                                    sb.append("Missing required view with ID: ");
                                                    sb.append(resourceName);
                                                    throw new NullPointerException(sb.toString());
                                                }
                                            }
                                            else {
                                                // The TextView for titleText is absent.
                                                // CardItemBinding also requires this id but keeps a
                                                // different TextView as its title.
                                                final int n = 2131363127;
                                                final String resourceName = inflate.getResources().getResourceName(n);
                                                final StringBuilder sb = new StringBuilder();
                                                sb.append("Missing required view with ID: ");
                                                sb.append(resourceName);
                                                throw new NullPointerException(sb.toString());
                                            }
                                        }
                                        else {
                                            // The frame kept as actionFrame is absent.
                                            // CardItemBinding stores this same id as overlayFrame.
                                            final int n = 2131362538;
                                            final String resourceName = inflate.getResources().getResourceName(n);
                                            final StringBuilder sb = new StringBuilder();
                                            sb.append("Missing required view with ID: ");
                                            sb.append(resourceName);
                                            throw new NullPointerException(sb.toString());
                                        }
                                    }
                                    else {
                                        // The inner ConstraintLayout kept as contentLayout is
                                        // absent.
                                        final int n = 2131362511;
                                        final String resourceName = inflate.getResources().getResourceName(n);
                                        final StringBuilder sb = new StringBuilder();
                                        sb.append("Missing required view with ID: ");
                                        sb.append(resourceName);
                                        throw new NullPointerException(sb.toString());
                                    }
                                }
                                else {
                                    // The ImageView for badgeImage is absent.
                                    final int n = 2131362489;
                                    final String resourceName = inflate.getResources().getResourceName(n);
                                    final StringBuilder sb = new StringBuilder();
                                    sb.append("Missing required view with ID: ");
                                    sb.append(resourceName);
                                    throw new NullPointerException(sb.toString());
                                }
                            }
                            else {
                                // The AppCompatImageView for iconView is absent; CardItemBinding
                                // uses the same id for its own iconView.
                                final int n = 2131362433;
                                final String resourceName = inflate.getResources().getResourceName(n);
                                final StringBuilder sb = new StringBuilder();
                                sb.append("Missing required view with ID: ");
                                sb.append(resourceName);
                                throw new NullPointerException(sb.toString());
                            }
                        }
                        else {
                            // The RoundedImageView is absent; the same id becomes thumbnailImage
                            // in CardItemBinding.
                            final int n = 2131362431;
                            final String resourceName = inflate.getResources().getResourceName(n);
                            final StringBuilder sb = new StringBuilder();
                            sb.append("Missing required view with ID: ");
                            sb.append(resourceName);
                            throw new NullPointerException(sb.toString());
                        }
                    }
                    else {
                        // The Guideline is absent, so construction fails even though no field
                        // would hold it.
                        final int n = 2131362380;
                        final String resourceName = inflate.getResources().getResourceName(n);
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Missing required view with ID: ");
                        sb.append(resourceName);
                        throw new NullPointerException(sb.toString());
                    }
                }
                else {
                    // The footer frame is absent, found only after the header and body frames
                    // passed.
                    final int n = 2131362008;
                    final String resourceName = inflate.getResources().getResourceName(n);
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Missing required view with ID: ");
                    sb.append(resourceName);
                    throw new NullPointerException(sb.toString());
                }
            }
            else {
                // The body frame is absent; only the header frame was confirmed.
                final int n = 2131362034;
                final String resourceName = inflate.getResources().getResourceName(n);
                final StringBuilder sb = new StringBuilder();
                sb.append("Missing required view with ID: ");
                sb.append(resourceName);
                throw new NullPointerException(sb.toString());
            }
        }
        else {
            // The first lookup failed, so no later view was examined.
            final int n = 2131362026;
            final String resourceName = inflate.getResources().getResourceName(n);
            final StringBuilder sb = new StringBuilder();
            sb.append("Missing required view with ID: ");
            sb.append(resourceName);
            throw new NullPointerException(sb.toString());
        }
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root produced by inflate or given to the constructor.
        return this.root;
    }
}
