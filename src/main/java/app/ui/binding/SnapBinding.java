/*
 * View binding of the snap editor layout (viewer_snap): the root and the views that
 * SnapDocActivity and its listeners use, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageViewS;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.VerticalSeekBar;

/**
 * Stores the snap editor's views as given. UndoRedoCallback enables ivBackHome while drawn strokes
 * exist and btnClose while undone strokes exist, so these two views act as undo and redo despite
 * their names.
 */
public final class SnapBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnApply;
    public final ImageView btnCrop;
    public final ImageView btnDraw;
    public final ImageView btnErase;
    public final CropImageViewS cropImageView;
    public final ConstraintLayout clButton;
    public final ConstraintLayout clDraw;
    public final FrameLayout btnClose;
    public final ImageView ivAlpha;
    public final FrameLayout ivBackHome;
    public final FrameLayout flAdplaceholder;
    /**
     * The stroke-width control shown in the drawing panel.
     */
    public final VerticalSeekBar sbStroke;
    public final ConstraintLayout clToolbar;
    public final TextView tvDistransform;
    public final TextView tvRotate;
    public final TextView tvScale;

    /**
     * Arguments follow the field order. Four ImageView buttons, three ConstraintLayouts and three
     * TextViews appear in runs of the same type, so a swapped pair compiles and wires the wrong
     * listener target. The call site must match this order exactly.
     */
    public SnapBinding(ConstraintLayout root, ImageView btnApply, ImageView btnCrop, ImageView btnDraw, ImageView btnErase,
            CropImageViewS cropImageView, ConstraintLayout clButton, ConstraintLayout clDraw, FrameLayout btnClose,
            ImageView ivAlpha, FrameLayout ivBackHome, FrameLayout flAdplaceholder, VerticalSeekBar sbStroke,
            ConstraintLayout clToolbar, TextView tvDistransform, TextView tvRotate, TextView tvScale) {
        this.root = root;
        this.btnApply = btnApply;
        this.btnCrop = btnCrop;
        this.btnDraw = btnDraw;
        this.btnErase = btnErase;
        this.cropImageView = cropImageView;
        this.clButton = clButton;
        this.clDraw = clDraw;
        this.btnClose = btnClose;
        this.ivAlpha = ivAlpha;
        this.ivBackHome = ivBackHome;
        this.flAdplaceholder = flAdplaceholder;
        this.sbStroke = sbStroke;
        this.clToolbar = clToolbar;
        this.tvDistransform = tvDistransform;
        this.tvRotate = tvRotate;
        this.tvScale = tvScale;
    }

    /**
     * Declared as View, so callers cast for ConstraintLayout-specific calls.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
