/*
 * Binds DocFile items in one of two row looks chosen by kind, a card for kind 0 or a rounded row
 * for any other kind, and wires each row to the callbacks given at construction. Both looks follow
 * one pattern: selecting swaps the footer in for the header and body, isSelected drives the
 * selected frame and the footer's activated state, and the favourite flag picks the icon. Header
 * taps reach onItemTap, body taps reach onItemAction with the view, long presses reach onSelect,
 * and root clicks go to ItemPreviewAction.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.base2.BindingAdapter;
import app.threading.ItemPreviewAction;
import app.util.text.FormatUtils;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CardItemBinding;
import app.ui.binding.RoundedItemBinding;

public final class FileItemAdapter extends BindingAdapter {
    public final int kind;

    /**
     * Receives the long-pressed DocFile through LongClickHandler kinds 2 and 3.
     */
    public final Function1 onSelect;

    /**
     * Called with the file, the position and the view when the body frame is clicked.
     */
    public final Function3 onItemAction;

    /**
     * Called with the file and the position when the header frame is clicked.
     */
    public final Function2 onItemTap;

    public final Function1 onItemPreview;
    public boolean selectionEnabled;
    /**
     * While true, rows show only the footer; while false, they show the header and body and hide
     * the footer.
     */
    public boolean selecting;

    /**
     * The arguments map in order to onSelect, onItemAction, onItemTap and onItemPreview.
     */
    public FileItemAdapter(Function1 function1, Function3 function3, Function2 function2, Function1 function12, int kind) {
        super(3);
        this.kind = kind;
        this.onSelect = function1;
        this.onItemAction = function3;
        this.onItemTap = function2;
        this.onItemPreview = function12;
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int i, Context context) {
        switch (this.kind) {
            case 0: {
                CardItemBinding cardItemBinding = (CardItemBinding) viewBinding;
                DocFile data = (DocFile) obj;
                Intrinsics.checkNotNullParameter(cardItemBinding, "binding");
                View root = cardItemBinding.root;
                AppCompatImageView iconView = cardItemBinding.iconView;
                FrameLayout selectedFrame = cardItemBinding.overlayFrame;
                View bodyFrame = cardItemBinding.bodyFrame;
                View headerFrame = cardItemBinding.headerFrame;
                View footerFrame = cardItemBinding.footerFrame;
                Intrinsics.checkNotNullParameter(data, "data");
                com.bumptech.glide.Glide.with(context).load(data.getFile()).error(R.drawable.ad_lock)
                        .into(cardItemBinding.thumbnailImage);
                // The selected frame follows isSelected regardless of selecting, so a marked file
                // stays marked in both modes.
                if (data.isSelected()) {
                    ViewUtils.show(selectedFrame);
                } else {
                    ViewUtils.hide(selectedFrame);
                }
                // Set on every bind, whether or not the footer is then shown.
                footerFrame.setActivated(data.isSelected());
                if (this.selecting) {
                    ViewUtils.show(footerFrame);
                    ViewUtils.hide(headerFrame);
                    ViewUtils.hide(bodyFrame);
                } else {
                    ViewUtils.hide(footerFrame);
                    ViewUtils.show(headerFrame);
                    ViewUtils.show(bodyFrame);
                }
                if (data.isFavorite()) {
                    iconView.setImageResource(R.drawable.ic_favorite_on);
                } else {
                    iconView.setImageResource(R.drawable.ic_favorite_off);
                }
                // New listeners are created on each bind, so the file and position they capture
                // match this row. Kind 0 uses ItemClickListener and the other look uses
                // ItemTapListener, and both behave the same.
                headerFrame.setOnClickListener(new ItemClickListener(this, data, i, 0));
                bodyFrame.setOnClickListener(new ItemClickListener(this, data, i, 1));
                root.setOnLongClickListener(new LongClickHandler(this, data, 2));
                ViewUtils.setOnClick(root, new ItemPreviewAction(this, 3, data));
                return;
            }
            default:
                RoundedItemBinding roundedItemBinding = (RoundedItemBinding) viewBinding;
                DocFile data = (DocFile) obj;
                Intrinsics.checkNotNullParameter(roundedItemBinding, "binding");
                View constraintLayout = roundedItemBinding.root;
                FrameLayout frameLayout = roundedItemBinding.actionFrame;
                AppCompatImageView appCompatImageView = roundedItemBinding.iconView;
                View view = roundedItemBinding.footerFrame;
                View view2 = roundedItemBinding.headerFrame;
                View view3 = roundedItemBinding.bodyFrame;
                Intrinsics.checkNotNullParameter(data, "data");
                // Used only for lastModified, which gives 0 for a missing file; that 0 is still
                // passed to formatDate.
                File file = new File(data.getFile());
                com.bumptech.glide.Glide.with(context).load(data.getFile()).error(R.drawable.ad_lock)
                        .into(roundedItemBinding.avatarImage);
                roundedItemBinding.titleText.setText(data.getFileName());
                roundedItemBinding.subtitleText.setText(FormatUtils.formatDate(file.lastModified()));
                appCompatImageView.setImageResource(data.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
                if (data.isSelected()) {
                    ViewUtils.show(frameLayout);
                } else {
                    ViewUtils.hide(frameLayout);
                }
                view.setActivated(data.isSelected());
                if (this.selecting) {
                    ViewUtils.show(view);
                    ViewUtils.hide(view2);
                    ViewUtils.hide(view3);
                } else {
                    ViewUtils.hide(view);
                    ViewUtils.show(view2);
                    ViewUtils.show(view3);
                }
                view2.setOnClickListener(new ItemTapListener(this, data, i, 0));
                view3.setOnClickListener(new ItemTapListener(this, data, i, 1));
                // Long-press kind 3 takes the same path as kind 2 and hands the file to onSelect.
                constraintLayout.setOnLongClickListener(new LongClickHandler(this, data, 3));
                ViewUtils.setOnClick(constraintLayout, new ItemPreviewAction(this, 4, data));
                return;
        }
    }

    @Override
    public final ViewBinding inflateBinding(ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                // Kind 0 inflates CardItemBinding and every other kind inflates
                // RoundedItemBinding, matching the casts in bindItem.
                return CardItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            default:
                return RoundedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        }
    }

    /**
     * Returns a new list of the items whose isSelected is true, in adapter order, or an empty list
     * if none are. Every item must be a DocFile.
     */
    public ArrayList selectedFiles() {
        ArrayList arrayList = new ArrayList();
        for (DocFile docFile : (List<DocFile>) this.items) {
            if (docFile.isSelected()) {
                arrayList.add(docFile);
            }
        }
        return arrayList;
    }

}
