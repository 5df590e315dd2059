/*
 * View binding of the snap result layout (viewer_snap_result): the root and the views that
 * SnapResultActivity uses, stored as given.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ortiz.touchview.TouchImageView;

/**
 * Holds one inflated snap result layout as a fixed set of view references, so the activity reaches
 * each view through a field instead of looking it up by id. The constructor only copies each
 * argument into its final field, with no checks: a null passed in stays null and fails only when
 * that view is used. Because every field is final, a binding belongs to one inflation of the
 * layout, and inflating again means building a new binding. getRoot hands back the
 * ConstraintLayout root typed as a plain View, which is what setContentView takes.
 */
public final class ActivitySnapResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView back;
    public final AppCompatImageView camera;
    public final AppCompatImageView more;
    public final AppCompatImageView refresh;
    public final TouchImageView preview;
    public final ImageView next;
    public final FrameLayout bannerContainer;
    public final FrameLayout contentFrame;
    public final LinearLayout bottomBar;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;

    public ActivitySnapResultBinding(ConstraintLayout root, AppCompatImageView back, AppCompatImageView camera,
            AppCompatImageView more, AppCompatImageView refresh, TouchImageView preview, ImageView next,
            FrameLayout bannerContainer, FrameLayout contentFrame, LinearLayout bottomBar,
            ConstraintLayout headerLayout, TextView titleText) {
        this.root = root;
        this.back = back;
        this.camera = camera;
        this.more = more;
        this.refresh = refresh;
        this.preview = preview;
        this.next = next;
        this.bannerContainer = bannerContainer;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
