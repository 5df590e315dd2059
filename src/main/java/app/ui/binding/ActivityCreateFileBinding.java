/*
 * View binding of the create-document layout (viewer_create_file): the root and the views that
 * CreateFileActivity uses, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityCreateFileBinding implements ViewBinding {
    /**
     * The only field getRoot returns; the other eight fields are independent references, none of
     * them derived from it.
     */
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final FrameLayout bannerContainer;
    public final ConstraintLayout contentLayout;
    public final TextView leftTabText;
    public final TextView rightTabText;
    public final ViewPager2 viewPager;
    /**
     * Both indicators are typed as plain View, so code that needs a more specific type must cast.
     */
    public final View leftIndicator;
    public final View rightIndicator;

    /**
     * Takes nine views in field order and keeps each one without a lookup or a null check, so a
     * missing view stays null until a field is used.
     */
    public ActivityCreateFileBinding(ConstraintLayout root, ImageView iconView, FrameLayout bannerContainer,
            ConstraintLayout contentLayout, TextView leftTabText, TextView rightTabText, ViewPager2 viewPager,
            View leftIndicator, View rightIndicator) {
        this.root = root;
        this.iconView = iconView;
        this.bannerContainer = bannerContainer;
        this.contentLayout = contentLayout;
        this.leftTabText = leftTabText;
        this.rightTabText = rightTabText;
        this.viewPager = viewPager;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
    }

    /**
     * Meets the ViewBinding contract with the root field itself, not with a new lookup.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
