/*
 * Binds DocFile rows in a list where files can be marked, showing name, icon, access date and
 * either a size or a child count. The selecting flag switches between the browse and selection
 * looks. A long press sets that flag through LongClickHandler kind 0, and every later bind shows
 * the selected overlay and hides the checkbox. Checkbox taps go through ItemClickAction kind 0 to
 * selectionListener with the file, position and view. selectedFiles gathers every item whose
 * isSelected is true.
 */
package adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import app.base2.BindingAdapter;
import app.folders.DocFileClickAction;
import app.folders.FileItemClickHandler;
import app.util.text.FormatUtils;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ItemFileBinding;

public final class SelectableFileAdapter extends BindingAdapter {
    public boolean selectable;
    /**
     * While true, rows show the selected overlay instead of the checkbox frame; the long-press
     * handler sets it to true, and nothing in this class sets it back.
     */
    public boolean selecting;
    /**
     * Receives the long-pressed file after selecting has been set.
     */
    public final DocFileClickAction actions;
    /**
     * Receives the file, its bound position and the checkbox view when the checkbox is tapped.
     */
    public final FileItemClickHandler selectionListener;

    public SelectableFileAdapter(DocFileClickAction docFileAction, FileItemClickHandler selectionListener) {
        super(1);
        this.actions = docFileAction;
        this.selectionListener = selectionListener;
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemFileBinding binding = (ItemFileBinding) viewBinding;
        DocFile file = (DocFile) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        FrameLayout checkedFrame = binding.checkedFrame;
        TextView subtitleText = binding.subtitleText;
        FrameLayout checkboxFrame = binding.checkboxFrame;
        Intrinsics.checkNotNullParameter(file, "data");
        binding.titleText.setText(file.getFileName());
        View selectedOverlay = binding.selectedOverlay;
        // The activated state is set on every bind, whether or not the overlay ends up visible
        // below.
        selectedOverlay.setActivated(file.isSelected());
        Glide.with(context).load(file.getIconSource()).into(binding.thumbnailImage);

        File directory = new File(file.getFile());
        // A directory whose listing comes back null falls through to the file branch and shows
        // length() as its size. Example: a readable folder holding 12 entries shows the access
        // date, then " | ", then folder_count_template filled with 12.
        if (directory.isDirectory() && directory.listFiles() != null) {
            String folderMeta = FormatUtils.formatDate(file.getAccessTime());
            int fileCount = directory.listFiles().length;
            subtitleText.setText(folderMeta + " | " + context.getString(R.string.folder_count_template, fileCount));
        } else {
            String fileMeta = FormatUtils.formatDate(file.getAccessTime());
            // File.length reports 0 for a path that does not exist, so a missing file shows a zero
            // size rather than failing.
            String fileSize = Formatter.formatFileSize(context, directory.length());
            subtitleText.setText(fileMeta + " | " + fileSize);
        }

        if (this.selecting) {
            ViewUtils.show(selectedOverlay);
            ViewUtils.hide(checkboxFrame);
        } else {
            ViewUtils.hide(selectedOverlay);
            ViewUtils.show(checkboxFrame);
        }

        // checkedFrame follows the item's own isSelected flag regardless of selecting, so a
        // selected file keeps its mark in both modes.
        if (file.isSelected()) ViewUtils.show(checkedFrame);
        else ViewUtils.hide(checkedFrame);

        // The listeners are rebuilt on every bind, so the file and position they capture match the
        // row just bound.
        ViewUtils.setOnClick(checkboxFrame, new ItemClickAction(this, file, position));

        binding.root.setOnLongClickListener(new LongClickHandler(this, file, 0));
    }

    @Override
    public final ViewBinding inflateBinding(ViewGroup parent) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);

        // The result for each ID is null-checked in turn, and the first null throws a
        // NullPointerException naming that resource. endGuideline, itemRoot and optionsTextView
        // must exist for the row to inflate, even though the binding does not keep them.
        int viewId = R.id.checkboxFrame;
        FrameLayout checkboxFrame = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.checkboxFrame);
        if (checkboxFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.selectedOverlay;
        FrameLayout selectedOverlay = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.selectedOverlay);
        if (selectedOverlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.endGuideline;
        Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(inflatedView, R.id.endGuideline);
        if (endGuideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.thumbnailImage;
        RoundedImageView thumbnailImage = (RoundedImageView) ViewBindings.findChildViewById(inflatedView, R.id.thumbnailImage);
        if (thumbnailImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.itemRoot;
        ConstraintLayout itemRoot = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.itemRoot);
        if (itemRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.fileThumbContainer;
        FrameLayout fileThumbContainer = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.fileThumbContainer);
        if (fileThumbContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.checkedFrame;
        FrameLayout checkedFrame = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.checkedFrame);
        if (checkedFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.optionsTextView;
        TextView optionsTextView = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.optionsTextView);
        if (optionsTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
        }


        // The root is cast to ConstraintLayout, so the layout's top-level view must be one.
        return new ItemFileBinding((ConstraintLayout) inflatedView, checkboxFrame, selectedOverlay, thumbnailImage, fileThumbContainer, checkedFrame, titleText, subtitleText);
    }

    /**
     * Returns a new list of the items whose isSelected is true, in adapter order, or an empty list
     * when none are selected. Every item must be a DocFile, or the cast in the loop fails.
     */
    public final ArrayList selectedFiles() {
        ArrayList selectedList = new ArrayList();
        for (DocFile file : (Iterable<DocFile>) this.items) {
            if (file.isSelected()) selectedList.add(file);
        }
        return selectedList;
    }
}
