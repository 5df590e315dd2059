/*
 * Serves two list modes chosen by the constructor. Kind 0 shows ImageItem cards and routes long
 * presses to an ActionClickHandler. Kind 1 shows DocFile rows whose names highlight the current
 * search text. The query field holds a different thing in each mode, the handler for kind 0 and
 * the search string for kind 1, so every use casts it to what its kind expects. bindItem,
 * inflateBinding and selectedItems all switch on the same final kind, so each binding is bound by
 * the branch that inflated it.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.base2.BindingAdapter;
import app.document.FileUtilsKt;
import app.filelist.ActionClickHandler;
import app.model.ImageItem;
import app.util.text.FormatUtils;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.makeramen.roundedimageview.RoundedImageView;

import document.files.DocTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CardItemBinding;
import app.ui.binding.ItemFileConvertBinding;

public final class SearchFileAdapter extends BindingAdapter {
    /**
     * Fixed by the constructor: 0 when built with an ActionClickHandler and 1 from the no-argument
     * constructor; any non-zero value takes the DocFile paths.
     */
    public final int kind;
    /**
     * In kind 1, true shows iconView and hides selectedIcon, and false does the reverse; either
     * way the visible icon's activated state tracks isSelected.
     */
    public boolean altLayout;
    /**
     * Holds the ActionClickHandler in kind 0 and the search text in kind 1. Kind 1 starts it as an
     * empty string, which skips highlighting.
     */
    public Object query;

    public SearchFileAdapter(ActionClickHandler viewEvents) {
        super(1);
        this.kind = 0;
        this.query = viewEvents;
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position, Context context) {
        switch (this.kind) {
            case 0: {
                CardItemBinding binding0 = (CardItemBinding) viewBinding;
                ImageItem imageItem = (ImageItem) item;
                Intrinsics.checkNotNullParameter(binding0, "binding");
                FrameLayout actionFrame = binding0.actionFrame;
                FrameLayout imageFrame = binding0.imageFrame;
                // The ImageItem's url goes into the image chain with ad_lock as the drawable
                // argument, and the chain ends on thumbnailImage.
                Intrinsics.checkNotNullParameter(imageItem, "data");
                com.bumptech.glide.Glide.with(context).load(imageItem.url).error(R.drawable.ad_lock)
                        .into(binding0.thumbnailImage);

                TextView titleText = binding0.titleText;
                // The card always shows its title and footer and hides its header and body, so
                // only the id and the selection state appear.
                ViewUtils.show(titleText);
                View footerFrame = binding0.footerFrame;
                ViewUtils.show(footerFrame);

                View headerFrame = binding0.headerFrame;
                ViewUtils.hide(headerFrame);
                View bodyFrame = binding0.bodyFrame;
                ViewUtils.hide(bodyFrame);

                // The numeric id becomes the title text; for example, id 42 shows "42".
                titleText.setText(String.valueOf(imageItem.id));
                binding0.badgeView.setActivated(imageItem.isSelect);
                // A selected image swaps the image frame for the action frame, and an unselected
                // one shows the reverse.
                if (imageItem.isSelect) {
                    ViewUtils.hide(imageFrame);
                    ViewUtils.show(actionFrame);
                } else {
                    ViewUtils.show(imageFrame);
                    ViewUtils.hide(actionFrame);
                }
                // A long press hands this ImageItem to the handler stored in query, through
                // LongClickHandler kind 1.
                binding0.root.setOnLongClickListener(new LongClickHandler(this, imageItem, 1));
                break;
            }

            default: {
                ItemFileConvertBinding binding1 = (ItemFileConvertBinding) viewBinding;
                DocFile docFile = (DocFile) item;
                Intrinsics.checkNotNullParameter(binding1, "binding");

                AppCompatImageView selectedIcon = binding1.selectedIcon;
                AppCompatImageView iconView = binding1.iconView;
                RoundedImageView thumbnailImage = binding1.thumbnailImage;

                Intrinsics.checkNotNullParameter(docFile, "data");
                File file = new File(docFile.getFile());
                TextView titleText = binding1.titleText;

                String fileName = docFile.getFileName();
                // The span wraps the name as displayed, while matching runs on a normalized,
                // lower-cased copy, and the match offsets are applied to the span.
                SpannableString span = new SpannableString(fileName);
                String normalizedName = FileUtilsKt.normalizeName(fileName);
                Locale lowerLocale = Locale.ROOT;
                // Locale.ROOT keeps case folding independent of the device language, so the name
                // and the query are lower-cased the same way.
                String loweredText = normalizedName.toLowerCase(lowerLocale);
                Intrinsics.checkNotNullExpressionValue(loweredText, "toLowerCase(...)");

                String loweredQuery = FileUtilsKt.normalizeName((String) this.query).toLowerCase(lowerLocale);
                Intrinsics.checkNotNullExpressionValue(loweredQuery, "toLowerCase(...)");
                // The normalized, lower-cased query is written back to the field, and the pattern
                // below is built from this stored value.
                this.query = loweredQuery;

                // Highlight every occurrence of the query in the file name
                if (!loweredQuery.equals("") && loweredText.length() == fileName.length()) {
                    // Pattern.quote makes the query match literally, so characters such as '.' or
                    // '(' are not read as regex syntax. Example: query "rep" against "report.pdf"
                    // yields one match with start 0 and end 3, and a theme_color_faded foreground
                    // span is set from those offsets.
                    try {
                        kotlin.text.Regex regex = new kotlin.text.Regex(Pattern.quote((String) this.query));
                        kotlin.sequences.Sequence matchResults = regex.findAll(loweredText, 0);
                        java.util.Iterator iterator = matchResults.iterator();
                        while (iterator.hasNext()) {
                            kotlin.ranges.IntRange matcher = ((kotlin.text.MatchResult) iterator.next()).getRange();
                            span.setSpan(
                                    new ForegroundColorSpan(context.getColor(R.color.theme_color_faded)),
                                    matcher.getFirst(),
                                    matcher.getLast() + 1,
                                    0
                            );
                        }
                    } catch (Exception exception) {
                        // Any exception from matching or from setting spans is printed and
                        // swallowed, so the row still gets its title with whatever spans were
                        // already set.
                        exception.printStackTrace();
                    }
                }

                titleText.setText(span);

                // idType 6 loads an image from the file path into the thumbnail and sets its
                // corner radius to 0. Every other type uses the icon resource when it is not null
                // and leaves the thumbnail unchanged when it is.
                int idType = docFile.getIdType();
                DocType docType = DocTypes.UNKNOWN;
                if (idType != 6) {
                    com.bumptech.glide.Glide.with(context).clear(thumbnailImage);
                    Object savedRadius = thumbnailImage.getTag(R.id.thumbnailImage);
                    if (savedRadius != null) {
                        thumbnailImage.setCornerRadius((Float) savedRadius);
                    }
                    Number iconResId = docFile.getIconSource();
                    if (iconResId != null) {
                        thumbnailImage.setImageResource(iconResId.intValue());
                    }
                } else {
                    if (thumbnailImage.getTag(R.id.thumbnailImage) == null) {
                        thumbnailImage.setTag(R.id.thumbnailImage, thumbnailImage.getCornerRadius());
                    }
                    com.bumptech.glide.RequestBuilder requestOptions = com.bumptech.glide.Glide.with(context)
                            .load(file.getPath()).error(R.drawable.ad_lock).override(128, 128);
                    ((com.bumptech.glide.RequestBuilder) requestOptions.fitCenter()).into(thumbnailImage);
                    thumbnailImage.setCornerRadius(0.0f);
                }

                // The subtitle is the access date, a separator, then the size as the other lists show it.
                String metadataText = FormatUtils.formatDate(docFile.getAccessTime())
                        + " | " + android.text.format.Formatter.formatFileSize(context, file.length());
                binding1.subtitleText.setText(metadataText);

                if (this.altLayout) {
                    ViewUtils.show(iconView);
                    ViewUtils.hide(selectedIcon);
                    iconView.setActivated(docFile.isSelected());
                } else {
                    ViewUtils.hide(iconView);
                    ViewUtils.show(selectedIcon);
                    selectedIcon.setActivated(docFile.isSelected());
                }
                break;
            }
        }
    }

    @Override
    public final ViewBinding inflateBinding(ViewGroup parent) {
        switch (this.kind) {
            case 0:
                // Kind 0 delegates to CardItemBinding.inflate, while kind 1 inflates
                // item_file_convert and checks its children one by one.
                return CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

            default:
                View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_convert, parent, false);

                // Each result is null-checked, and the first missing view throws a
                // NullPointerException naming its resource. endGuideline, itemRoot and
                // optionsTextView are required even though the binding does not store them.
                int viewId = R.id.selectedOverlay;
                FrameLayout selectedOverlay = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.selectedOverlay);
                if (selectedOverlay == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.endGuideline;
                Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.endGuideline);
                if (endGuideline == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.thumbnailImage;
                RoundedImageView thumbnailImage = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.thumbnailImage);
                if (thumbnailImage == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.iconView;
                AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.iconView);
                if (iconView == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.selectedIcon;
                AppCompatImageView selectedIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.selectedIcon);
                if (selectedIcon == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.itemRoot;
                ConstraintLayout itemRoot = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.itemRoot);
                if (itemRoot == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.fileThumbContainer;
                FrameLayout fileThumbContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.fileThumbContainer);
                if (fileThumbContainer == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.checkedFrame;
                FrameLayout checkedFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.checkedFrame);
                if (checkedFrame == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.optionsTextView;
                TextView optionsTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.optionsTextView);
                if (optionsTextView == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.titleText;
                TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.titleText);
                if (titleText == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                viewId = R.id.subtitleText;
                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.subtitleText);
                if (subtitleText == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
                }

                return new ItemFileConvertBinding(
                        (ConstraintLayout) inflatedView,
                        selectedOverlay,
                        thumbnailImage,
                        iconView,
                        selectedIcon,
                        fileThumbContainer,
                        checkedFrame,
                        titleText,
                        subtitleText
                );
        }
    }

    /**
     * Returns a new list of the selected entries in adapter order: ImageItems with isSelect true
     * for kind 0, and DocFiles with isSelected true otherwise. The list is empty when nothing
     * matches.
     */
    public final ArrayList selectedItems() {
        switch (this.kind) {
            case 0:
                ArrayList result0 = new ArrayList();
                for (ImageItem item : (Iterable<ImageItem>) this.items) {
                    if (item.isSelect) {
                        result0.add(item);
                    }
                }
                return result0;

            default:
                ArrayList result1 = new ArrayList();
                for (DocFile file : (Iterable<DocFile>) this.items) {
                    if (file.isSelected()) {
                        result1.add(file);
                    }
                }
                return result1;
        }
    }

    /**
     * Builds the DocFile search mode with an empty query, so no name is highlighted until query
     * holds text.
     */
    public SearchFileAdapter() {
        super(1);
        this.kind = 1;
        this.query = "";
    }
}
