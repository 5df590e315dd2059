/*
 * Binds item_file_convert, the DocFile row of SearchFileAdapter's search mode: thumbnail, name,
 * date and size line, and the two selection icons. SearchFileAdapter.inflateBinding makes the
 * lookups.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Pure holder of nine views. It has no inflate, so every view is found outside this class and
 * passed to the constructor.
 */
public final class ItemFileConvertBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout selectedOverlay;
    public final RoundedImageView thumbnailImage;
    public final AppCompatImageView iconView;
    public final AppCompatImageView selectedIcon;
    public final FrameLayout fileThumbContainer;
    public final FrameLayout checkedFrame;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Stores the arguments unchecked and in order. Three parameters are FrameLayout
     * (selectedOverlay, fileThumbContainer, checkedFrame) and two are AppCompatImageView
     * (iconView, selectedIcon). A swap within either group compiles and only shows when the wrong
     * view changes.
     */
    public ItemFileConvertBinding(ConstraintLayout root, FrameLayout selectedOverlay, RoundedImageView thumbnailImage, AppCompatImageView iconView, AppCompatImageView selectedIcon, FrameLayout fileThumbContainer, FrameLayout checkedFrame, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.selectedOverlay = selectedOverlay;
        this.thumbnailImage = thumbnailImage;
        this.iconView = iconView;
        this.selectedIcon = selectedIcon;
        this.fileThumbContainer = fileThumbContainer;
        this.checkedFrame = checkedFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Narrowed to ConstraintLayout so callers get the root's layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
