/*
 * View binding of the unsaved-changes dialog layout (viewer_dialog_unsaved): the root and the
 * views that PromoBannerFragment uses, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Six view references, set once and never checked for null. The caller performs every lookup.
 */
public final class PromoBannerBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout clContent;
    public final TextView tvContent;
    public final TextView tvHeart;
    public final TextView tvReview;
    public final TextView tvYes;

    /**
     * tvContent, tvHeart, tvReview and tvYes are all TextView. Mixing up their order compiles and
     * attaches text or clicks to the wrong view.
     */
    public PromoBannerBinding(FrameLayout root, ConstraintLayout clContent, TextView tvContent, TextView tvHeart,
            TextView tvReview, TextView tvYes) {
        this.root = root;
        this.clContent = clContent;
        this.tvContent = tvContent;
        this.tvHeart = tvHeart;
        this.tvReview = tvReview;
        this.tvYes = tvYes;
    }

    /**
     * Returns root as View; the field keeps the FrameLayout type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
