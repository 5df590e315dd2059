/*
 * Binds a card layout whose root is a CardView holding six FrameLayouts, a RoundedImageView, two
 * AppCompatImageViews, a TextView and two plain Views. inflate resolves layout params against the
 * given parent without attaching, then makes fifteen id lookups in a nested chain. An inner
 * ConstraintLayout and two TextViews among them are checked for presence only. The first null
 * lookup throws a NullPointerException naming that id; otherwise the twelve kept views go to the
 * constructor in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding
{
    /**
     * Filled from the eighth lookup. Its id differs from the one RoundedItemBinding uses for
     * badgeImage.
     */
    public final AppCompatImageView badgeView;
    public final FrameLayout bodyFrame;
    public final FrameLayout actionFrame;
    public final FrameLayout footerFrame;
    public final FrameLayout headerFrame;
    public final FrameLayout imageFrame;
    /**
     * Comes from the last lookup; dividerTop comes from the one before it.
     */
    public final View dividerBottom;
    public final View dividerTop;
    public final RoundedImageView thumbnailImage;
    public final CardView root;
    public final AppCompatImageView iconView;
    /**
     * Uses the same id that RoundedItemBinding stores as actionFrame, while this class fills its
     * own actionFrame from a different frame.
     */
    public final FrameLayout overlayFrame;
    /**
     * Taken from the TextView looked up thirteenth. The two TextView ids that RoundedItemBinding
     * keeps as title and subtitle are only checked here.
     */
    public final TextView titleText;

    /**
     * Stores views without any checks. inflate passes frameLayout4 as imageFrame and frameLayout5
     * as actionFrame, and the two trailing Views as dividerTop then dividerBottom.
     */
    public CardItemBinding(final CardView root, final FrameLayout headerFrame, final FrameLayout bodyFrame, final FrameLayout footerFrame, final FrameLayout imageFrame, final FrameLayout actionFrame, final RoundedImageView thumbnailImage, final AppCompatImageView iconView, final AppCompatImageView badgeView, final FrameLayout overlayFrame, final TextView titleText, final View dividerTop, final View dividerBottom) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
        this.imageFrame = imageFrame;
        this.actionFrame = actionFrame;
        this.thumbnailImage = thumbnailImage;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.overlayFrame = overlayFrame;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static CardItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Handles the parent the same way as RoundedItemBinding.inflate: the parent supplies
        // layout params but the card is not attached. A null parent drops the root's layout
        // attributes.
        final View inflate = layoutInflater.inflate(2131558511, viewGroup, false);
        // The first three ids, and their order, match RoundedItemBinding, so a layout missing the
        // first frame reports that id in both classes.
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362026);
        if (frameLayout != null) {
            final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362034);
            if (frameLayout2 != null) {
                final FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362008);
                if (frameLayout3 != null) {
                    final FrameLayout frameLayout4 = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362340);
                    if (frameLayout4 != null) {
                        final FrameLayout frameLayout5 = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362341);
                        if (frameLayout5 != null) {
                            final RoundedImageView thumbnailImage = (RoundedImageView)ViewBindings.findChildViewById(inflate, 2131362431);
                            if (thumbnailImage != null) {
                                final AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362433);
                                if (iconView != null) {
                                    final AppCompatImageView badgeView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362479);
                                    if (badgeView != null) {
                                        // Presence-only: an inner ConstraintLayout must exist but
                                        // is not stored.
                                        if ((ConstraintLayout)ViewBindings.findChildViewById(inflate, 2131362521) != null) {
                                            final FrameLayout overlayFrame = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362538);
                                            if (overlayFrame != null) {
                                                // Both TextViews here are required but discarded.
                                                if ((TextView)ViewBindings.findChildViewById(inflate, 2131363127) != null) {
                                                    if ((TextView)ViewBindings.findChildViewById(inflate, 2131363136) != null) {
                                                        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131363234);
                                                        if (textView != null) {
                                                            final View child = ViewBindings.findChildViewById(inflate, 2131363288);
                                                            if (child != null) {
                                                                final View child2 = ViewBindings.findChildViewById(inflate, 2131363295);
                                                                if (child2 != null) {
                                                                    // All fifteen lookups passed. The root is cast to
                                                                    // CardView, which throws ClassCastException if the
                                                                    // top element is not a CardView.
                                                                    return new CardItemBinding((CardView)inflate, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, thumbnailImage, iconView, badgeView, overlayFrame, textView, child, child2);
                                                                }
                                                                // Only the view passed as dividerBottom is absent;
                                                                // everything before it exists.
                                                                final int n = 2131363295;
                                                                // Converts the id to its package:type/name form for
                                                                // the message; an unknown id would throw
                                                                // Resources.NotFoundException here instead.
                                                                final String resourceName = inflate.getResources().getResourceName(n);
                                                                final StringBuilder sb = new StringBuilder();
                                                                sb.append("Missing required view with ID: ");
                                                                sb.append(resourceName);
                                                                // inflate never returns null; every absent view ends
                                                                // in this exception.
                                                                throw new NullPointerException(sb.toString());
                                                            }
                                                            else {
                                                                // The view passed as dividerTop is absent, so the
                                                                // last lookup never ran.
                                                                final int n = 2131363288;
                                                                final String resourceName = inflate.getResources().getResourceName(n);
                                                                final StringBuilder sb = new StringBuilder();
                                                                sb.append("Missing required view with ID: ");
                                                                sb.append(resourceName);
                                                                throw new NullPointerException(sb.toString());
                                                            }
                                                        }
                                                        else {
                                                            // The TextView kept as titleText is absent, after
                                                            // both presence-only TextViews were found.
                                                            final int n = 2131363234;
                                                            final String resourceName = inflate.getResources().getResourceName(n);
                                                            final StringBuilder sb = new StringBuilder();
                                                            sb.append("Missing required view with ID: ");
                                                            sb.append(resourceName);
                                                            throw new NullPointerException(sb.toString());
                                                        }
                                                    }
                                                    else {
                                                        // The second presence-only TextView is absent;
                                                        // construction stops although no field would hold
                                                        // it.
                                                        final int n = 2131363136;
                                                        final String resourceName = inflate.getResources().getResourceName(n);
                                                        final StringBuilder sb = new StringBuilder();
                                                        sb.append("Missing required view with ID: ");
                                                        sb.append(resourceName);
                                                        throw new NullPointerException(sb.toString());
                                                    }
                                                }
                                                else {
                                                    // The first presence-only TextView is absent.
                                                    final int n = 2131363127;
                                                    final String resourceName = inflate.getResources().getResourceName(n);
                                                    final StringBuilder sb = new StringBuilder();
                                                    sb.append("Missing required view with ID: ");
                                                    sb.append(resourceName);
                                                    throw new NullPointerException(sb.toString());
                                                }
                                            }
                                            else {
                                                // The frame kept as overlayFrame is absent.
                                                final int n = 2131362538;
                                                final String resourceName = inflate.getResources().getResourceName(n);
                                                final StringBuilder sb = new StringBuilder();
                                                sb.append("Missing required view with ID: ");
                                                sb.append(resourceName);
                                                throw new NullPointerException(sb.toString());
                                            }
                                        }
                                        else {
                                            // The presence-only ConstraintLayout is absent.
                                            final int n = 2131362521;
                                            final String resourceName = inflate.getResources().getResourceName(n);
                                            final StringBuilder sb = new StringBuilder();
                                            sb.append("Missing required view with ID: ");
                                            sb.append(resourceName);
                                            throw new NullPointerException(sb.toString());
                                        }
                                    }
                                    else {
                                        // The AppCompatImageView kept as badgeView is absent.
                                        final int n = 2131362479;
                                        final String resourceName = inflate.getResources().getResourceName(n);
                                        final StringBuilder sb = new StringBuilder();
                                        sb.append("Missing required view with ID: ");
                                        sb.append(resourceName);
                                        throw new NullPointerException(sb.toString());
                                    }
                                }
                                else {
                                    // The AppCompatImageView kept as iconView is absent.
                                    final int n = 2131362433;
                                    final String resourceName = inflate.getResources().getResourceName(n);
                                    final StringBuilder sb = new StringBuilder();
                                    sb.append("Missing required view with ID: ");
                                    sb.append(resourceName);
                                    throw new NullPointerException(sb.toString());
                                }
                            }
                            else {
                                // The RoundedImageView kept as thumbnailImage is absent.
                                final int n = 2131362431;
                                final String resourceName = inflate.getResources().getResourceName(n);
                                final StringBuilder sb = new StringBuilder();
                                sb.append("Missing required view with ID: ");
                                sb.append(resourceName);
                                throw new NullPointerException(sb.toString());
                            }
                        }
                        else {
                            // The frame passed as actionFrame is absent.
                            final int n = 2131362341;
                            final String resourceName = inflate.getResources().getResourceName(n);
                            final StringBuilder sb = new StringBuilder();
                            sb.append("Missing required view with ID: ");
                            sb.append(resourceName);
                            throw new NullPointerException(sb.toString());
                        }
                    }
                    else {
                        // The frame passed as imageFrame is absent.
                        final int n = 2131362340;
                        final String resourceName = inflate.getResources().getResourceName(n);
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Missing required view with ID: ");
                        sb.append(resourceName);
                        throw new NullPointerException(sb.toString());
                    }
                }
                else {
                    // The footer frame is absent, though the header and body frames were found.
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
            // The first lookup failed, so nothing else was examined and other absent views go
            // unreported.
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
        // Returns the CardView root, typed here as View.
        return this.root;
    }
}
