/*
 * Binds dialog_compress_result, CompressResultFragment's layout: the open button, the names and
 * sizes of the original and the compressed file, the saved share and the close button.
 */
package databinding;

import android.widget.FrameLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the result dialog's views as final references copied straight from the constructor, with
 * no checks, so a null argument surfaces only when its view is used and the binding serves a
 * single inflation. The open button is held as a ShadowLayout, its own type, so callers can use
 * its methods directly, while space is kept only as a plain View. getRoot narrows its return type
 * to FrameLayout, letting callers use the root frame without casting.
 */
public final class DialogCompressResultBinding implements ViewBinding {
    public final FrameLayout root;
    public final ShadowLayout layoutOpen;
    public final TextView tvNewName;
    public final TextView tvOriginName;
    public final TextView tvCompressedSize;
    public final TextView tvOriginSize;
    public final TextView tvClose;
    public final TextView tvReducedPercent;
    public final View space;

    public DialogCompressResultBinding(FrameLayout root, ShadowLayout layoutOpen, TextView tvNewName, TextView tvOriginName, TextView tvCompressedSize, TextView tvOriginSize, TextView tvClose, TextView tvReducedPercent, View space) {
        this.root = root;
        this.layoutOpen = layoutOpen;
        this.tvNewName = tvNewName;
        this.tvOriginName = tvOriginName;
        this.tvCompressedSize = tvCompressedSize;
        this.tvOriginSize = tvOriginSize;
        this.tvClose = tvClose;
        this.tvReducedPercent = tvReducedPercent;
        this.space = space;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
