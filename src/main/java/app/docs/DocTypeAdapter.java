/*
 * Binds one of two list item layouts, chosen by mode. Mode 0 inflates item_doc_type and fills it
 * from a DocType with an icon and a label that includes the file count. Mode 1 inflates
 * item_tool_file and fills it from a ToolFile with an image and a name. In both modes the click
 * listener gets this adapter and the item, so a click reaches the stored callback.
 */
package app.docs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.home.ui.HomeActionHandler;
import app.ui.dialog.ResultDispatcher;
import app.base2.BindingAdapter;
import app.ui.binding.ItemDocTypeBinding;
import app.ui.binding.ItemToolFileBinding;
import app.model.ToolFile;
import app.threading.ClickAction;
import click.DocTypeClickListener;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DocTypeAdapter extends BindingAdapter {

    // 0 binds document types, any other value binds tool files
    public final int mode;
    /**
     * Callback set once by the constructor: a HomeActionHandler in mode 0, a ResultDispatcher in
     * mode 1.
     */
    public final Function1 callback;

    public DocTypeAdapter(HomeActionHandler callback) {
        super(3);
        this.mode = 0;
        this.callback = callback;
    }

    public DocTypeAdapter(ResultDispatcher callback) {
        super(1);
        this.mode = 1;
        this.callback = callback;
    }

    @Override // app.base2.BindingAdapter
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        // Items and bindings must match the mode; the wrong type fails the casts below with
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ItemDocTypeBinding itemDocTypeBinding = (ItemDocTypeBinding) viewBinding;
                DocType docType = (DocType) item;
                Intrinsics.checkNotNullParameter(itemDocTypeBinding, "binding");
                Intrinsics.checkNotNullParameter(docType, "data");
                itemDocTypeBinding.icon.setImageResource(docType.getIconId());
                // getName() is used as a format string resource, filled with the number of files.
                // For a type holding 4 files, that count is 4.
                itemDocTypeBinding.label.setText(context.getString(docType.getName(), Integer.valueOf(docType.getFiles().size())));
                // The DocType goes into the listener, so each row responds for its own type.
                itemDocTypeBinding.root.setOnClickListener(new DocTypeClickListener(this, 1, docType));
                return;
            default:
                ItemToolFileBinding itemToolFileBinding = (ItemToolFileBinding) viewBinding;
                ToolFile toolFile = (ToolFile) item;
                Intrinsics.checkNotNullParameter(itemToolFileBinding, "binding");
                Intrinsics.checkNotNullParameter(toolFile, "data");
                // The tool file's icon is passed through the call chain on com.bumptech.glide.b_2
                // and shown in the binding's image view.
                Glide.with(context).load(toolFile.icon).into(itemToolFileBinding.image);
                itemToolFileBinding.name.setText(toolFile.name);
                FrameLayout frameLayout = itemToolFileBinding.container;
                // reset runs before the new click listener is attached to the container.
                ViewUtils.reset(frameLayout);

                // The ClickAction gets this adapter and the ToolFile, so the click is tied to this
                // row's item.
                ViewUtils.setOnClickListener(frameLayout, new ClickAction(this, 5, toolFile));
                return;
        }
    }

    @Override // app.base2.BindingAdapter
    public final ViewBinding inflateBinding(ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // attachToRoot is false: the parent is used only for layout parameters and does
                // not get the view yet.
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doc_type, viewGroup, false);
                // missingId is updated before each lookup, so the exception names the first
                // required child that was not found.
                int missingId = R.id.iconDocType;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.iconDocType);
                if (appCompatImageView != null) {
                    missingId = R.id.labelDocType;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.labelDocType);
                    if (textView != null) {
                        // The root of item_doc_type must be a LinearLayout, or this cast throws.
                        return new ItemDocTypeBinding((LinearLayout) itemView, appCompatImageView, textView);
                    }
                }
                // Reached only when a required child view is absent from the inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            default:
                View toolItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tool_file, viewGroup, false);
                // Four children are looked up in order: container, image, name, tvTime. All must
                // be present, or the first one missing is named in the exception.
                int missingViewId = R.id.container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(toolItemView, R.id.container);
                if (frameLayout != null) {
                    missingViewId = R.id.image;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(toolItemView, R.id.image);
                    if (roundedImageView != null) {
                        missingViewId = R.id.name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(toolItemView, R.id.name);
                        if (textView2 != null) {
                            missingViewId = R.id.tvTime;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(toolItemView, R.id.tvTime);
                            if (imageView != null) {
                                // The root of item_tool_file must be a ConstraintLayout, or this
                                // cast throws.
                                return new ItemToolFileBinding((ConstraintLayout) toolItemView, frameLayout, roundedImageView, textView2);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(toolItemView.getResources().getResourceName(missingViewId)));
        }
    }
}
