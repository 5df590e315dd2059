/*
 * Fills rows for a list of FolderFile categories, each showing an icon, a localized title, an item
 * count and a divider between rows. bindItem takes everything from the FolderFile and from the
 * size of the adapter's items list, and keeps no state of its own. inflateBinding builds the
 * ItemFolderFileBinding that bindItem expects, and fails at once if the layout lacks a required
 * view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.base2.BindingAdapter;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ItemFolderFileBinding;

public final class FolderAdapter extends BindingAdapter {
    @Override
    public final void bindItem(ViewBinding viewBinding, Object folderFileObj, int position, Context context) {
        ItemFolderFileBinding binding = (ItemFolderFileBinding) viewBinding;
        // The cast requires every item to be a FolderFile.
        FolderFile folderFile = (FolderFile) folderFileObj;

        Intrinsics.checkNotNullParameter(binding, "binding");
        
        View divider = binding.divider;
        TextView countText = binding.countText;

        Intrinsics.checkNotNullParameter(folderFile, "data");
        // The icon from getIcon goes into the image chain that ends on folderImage.
        com.bumptech.glide.Glide.with(context).load(folderFile.getIcon()).into(binding.folderImage);
        // getNameRes supplies a string resource id, so the title follows the app's current
        // resources.
        binding.titleText.setText(context.getString(folderFile.getTitleRes()));

        // ZIP and IMAGE folders use items_suffix, and every other type uses files_suffix. Example:
        // a ZIP entry with count 3 shows "3", a space, then the items_suffix text.
        if (folderFile.getType() != FolderFile.Type.ZIP && folderFile.getType() != FolderFile.Type.IMAGE) {
            String text = folderFile.getCount() + " " + context.getString(R.string.files_suffix);
            countText.setText(text);
        } else {
            String text = folderFile.getCount() + " " + context.getString(R.string.items_suffix);
            countText.setText(text);
        }

        // Only the last row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it.
        if (position == this.items.size() - 1) {
            ViewUtils.hide(divider);
        } else {
            ViewUtils.show(divider);
        }

        FrameLayout badgeFrame = binding.badgeFrame;
        // The badge is hidden and the count shown on every bind, whatever the type, so a recycled
        // row never keeps a badge.
        ViewUtils.hide(badgeFrame);
        ViewUtils.show(countText);
    }

    @Override
    public final ViewBinding inflateBinding(ViewGroup parent) {
        // Inflated with attachToRoot false, so the row view is returned without being added to
        // parent.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_file, parent, false);

        // The result for each ID is null-checked in turn, and the first null throws a
        // NullPointerException with the resource name. endGuideline, itemRoot and menuContainer
        // must exist, though the binding does not keep them.
        int viewId = R.id.badgeFrame;
        FrameLayout badgeFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.badgeFrame);
        if (badgeFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.endGuideline;
        Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.endGuideline);
        if (endGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.folderImage;
        RoundedImageView folderImage = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.folderImage);
        if (folderImage == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.itemRoot;
        ConstraintLayout itemRoot = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.itemRoot);
        if (itemRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.checkedFrame;
        FrameLayout checkedFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.checkedFrame);
        if (checkedFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.menuContainer;
        if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.menuContainer)) == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.titleText;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.countText;
        TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.countText);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.divider;
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        viewId = R.id.itemDivider;
        View itemDivider = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.itemDivider);
        if (itemDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
        }

        // The root view is cast to ConstraintLayout, so item_folder_file must have one at its top
        // level.
        return new ItemFolderFileBinding(
                (ConstraintLayout) inflatedView,
                badgeFrame,
                folderImage,
                checkedFrame,
                titleText,
                countText,
                divider,
                itemDivider
        );
    }

    /**
     * type is passed unchanged to the BindingAdapter constructor.
     */
    public FolderAdapter(int type) {
        super(type);
    }
}
