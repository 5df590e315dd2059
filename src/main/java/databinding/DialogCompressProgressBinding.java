/*
 * Binds dialog_compress_progress, CompressProgressDialog's layout: the hide button (a ShadowLayout),
 * the close button, the status text and the large-file notice.
 */
package databinding;

import android.widget.FrameLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the progress dialog's views, each stored unchecked in a final field, so the binding stays
 * tied to one inflation. getRoot is declared to return FrameLayout rather than View, so a caller
 * gets the dialog's root frame without a cast; it is the same object as the root field.
 */
public final class DialogCompressProgressBinding implements ViewBinding {
    public final FrameLayout root;
    public final ShadowLayout layoutHide;
    public final TextView tvClose;
    public final TextView tvStatus;
    public final TextView tvLargeFile;

    public DialogCompressProgressBinding(FrameLayout root, ShadowLayout layoutHide, TextView tvClose, TextView tvStatus, TextView tvLargeFile) {
        this.root = root;
        this.layoutHide = layoutHide;
        this.tvClose = tvClose;
        this.tvStatus = tvStatus;
        this.tvLargeFile = tvLargeFile;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
