/*
 * Binds activity_tool_file, the tool screen of ToolFileActivity: a header with the back and done
 * buttons, the document's icon and name and the two tab labels with their indicators, the pager
 * and the convert buttons. ToolFileActivity.createBinding looks the views up and passes them here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stores the tool screen's views as given; nothing is looked up or checked here.
 */
public final class ToolFileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout bottomButton;
    public final ConstraintLayout convertButton;
    public final FrameLayout frameContainer;
    public final AppCompatImageView backToolButton;
    public final ImageView iconImage;
    public final ImageView doneButton;
    public final LinearLayout headerView;
    public final LinearLayout progressView;
    public final TextView fileNameText;
    public final TextView normalText;
    public final TextView selectedText;
    /**
     * vl1 and vl2 are plain Views paired with the two tab labels normalText and selectedText as
     * their indicators.
     */
    public final View vl1;
    public final View vl2;
    public final ViewPager2 pager;

    /**
     * Arguments follow the field order. Two ImageViews, three TextViews and the two indicator
     * Views sit in same-type runs, so a swapped pair compiles silently, for example selectedText
     * passed as normalText. Keep ToolFileActivity.createBinding's argument order in step with this
     * one.
     */
    public ToolFileBinding(ConstraintLayout root, FrameLayout bottomButton, ConstraintLayout convertButton,
            FrameLayout frameContainer, AppCompatImageView backToolButton, ImageView iconImage, ImageView doneButton,
            LinearLayout headerView, LinearLayout progressView, TextView fileNameText, TextView normalText,
            TextView selectedText, View vl1, View vl2, ViewPager2 pager) {
        this.root = root;
        this.bottomButton = bottomButton;
        this.convertButton = convertButton;
        this.frameContainer = frameContainer;
        this.backToolButton = backToolButton;
        this.iconImage = iconImage;
        this.doneButton = doneButton;
        this.headerView = headerView;
        this.progressView = progressView;
        this.fileNameText = fileNameText;
        this.normalText = normalText;
        this.selectedText = selectedText;
        this.vl1 = vl1;
        this.vl2 = vl2;
        this.pager = pager;
    }

    /**
     * Returns ConstraintLayout, narrowing ViewBinding's View, so the activity can use it as a
     * layout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
