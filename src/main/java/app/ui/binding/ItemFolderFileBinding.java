/*
 * Binds item_folder_file, a FolderAdapter row: the folder icon, its title and item count, the
 * badge, the checked frame and the two dividers. FolderAdapter.inflateBinding makes the lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFolderFileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout badgeFrame;
    public final RoundedImageView folderImage;
    public final FrameLayout checkedFrame;
    public final TextView titleText;
    public final TextView countText;
    public final View divider;
    public final View itemDivider;

    public ItemFolderFileBinding(ConstraintLayout root, FrameLayout badgeFrame, RoundedImageView folderImage, FrameLayout checkedFrame, TextView titleText, TextView countText, View divider, View itemDivider) {
        this.root = root;
        this.badgeFrame = badgeFrame;
        this.folderImage = folderImage;
        this.checkedFrame = checkedFrame;
        this.titleText = titleText;
        this.countText = countText;
        this.divider = divider;
        this.itemDivider = itemDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
