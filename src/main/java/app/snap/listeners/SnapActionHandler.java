/*
 * Runs the snap editor's click actions, with the integer given at construction choosing which
 * action f performs on the clicked View. The actions crop the edited image in place, save the
 * current image and open the result, show the screenshot-name dialog, reload the image, or open a
 * color popup set up from the activity's stroke settings. Each handler keeps the activity it was
 * built with and reads its binding on every call instead of caching it.
 */
package app.snap.listeners;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.view.View;

import app.bitmap.BitmapFiles;
import app.bitmap.FileOpener;
import dialogs.SnapDialogListener;
import app.ui.dialog.ScreenshotNameFragment;
import app.popup.SnapPopupMenu;
import app.ui.binding.SnapBinding;
import app.util.text.TextCompatUtils;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

import java.util.WeakHashMap;

import kotlin.Unit;

public final class SnapActionHandler implements Function1 {
    /**
     * Picks the branch in f: 0 crops, 1 saves and opens, 2 shows the name dialog, 3 reloads, and
     * any other value opens the color popup.
     */
    public final int kind;
    public final SnapDocActivity activity;

    public SnapActionHandler(SnapDocActivity snapDocActivity, int i) {
        this.kind = i;
        this.activity = snapDocActivity;
    }

    /**
     * The argument is cast to the clicked View, and every branch returns m_2.a whatever it did.
     */
    @Override
    public final Object invoke(Object obj) {
        int viewHeightOffset = this.kind;
        Unit result = Unit.INSTANCE;
        SnapDocActivity snapDocActivity = this.activity;
        View view = (View) obj;
        // Each kind is a different action of the snap editor.
        switch (viewHeightOffset) {
            case 0:
                int i = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNullParameter(view, "it");
                Bitmap croppedImage = null;
                // getCroppedImage may throw; the exception is swallowed, so a failed crop takes
                // the same path as a null result and ends in the toast.
                try {
                    croppedImage = ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.getCroppedImage();
                } catch (Exception unused) {
                }
                // Only a successful crop marks the view as cropped and swaps in the new bitmap;
                // otherwise the displayed image is left unchanged.
                if (croppedImage != null) {
                    ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.setCroped(true);
                    ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.setImageBitmap(croppedImage);
                } else {
                    TextCompatUtils.showToast(snapDocActivity, R.string.cannot_crop_in_this_tool);
                }
                return result;
            case 1:
                int i2 = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNullParameter(view, "it");
                // Saving needs a current image; without one nothing is written and a toast is
                // shown instead.
                if (((SnapBinding) snapDocActivity.getBinding2()).cropImageView.getCurrentImage() != null) {
                    Bitmap bitmap = ((SnapBinding) snapDocActivity.getBinding2()).cropImageView.getCurrentImageShare();
                    Intrinsics.checkNotNull(bitmap);
                    // The share variant of the image, not the current one, is what gets written by
                    // BitmapFiles.saveBitmap and then opened.
                    FileOpener.open(snapDocActivity, BitmapFiles.saveBitmap(bitmap, 6));
                } else {
                    TextCompatUtils.showToast(snapDocActivity, R.string.snap_no_tools_found);
                }
                return result;
            case 2:
                int i3 = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNullParameter(view, "it");
                TextCompatUtils.showFragmentSafely(snapDocActivity, new ScreenshotNameFragment());
                return result;
            case 3:
                int i4 = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNullParameter(view, "it");
                snapDocActivity.loadImage();
                return result;
            default:
                int i5 = SnapDocActivity.noColorFlag;
                Intrinsics.checkNotNullParameter(view, "it");
                View rootView = ((SnapBinding) snapDocActivity.getBinding2()).root;
                // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so the flag is true for
                // right-to-left layouts; it is stored on the activity's isBusy field and then
                // copied to the popup.
                snapDocActivity.isBusy = rootView.getLayoutDirection() == 1;
                SnapPopupMenu snapPopupMenu = new SnapPopupMenu(snapDocActivity);
                boolean isLayoutRtl = snapDocActivity.isBusy;
                snapPopupMenu.isRtl = isLayoutRtl;
                snapPopupMenu.enabled = true;
                // The popup's alpha and color come from the activity's current values, and these
                // fields are all assigned before show() is called.
                snapPopupMenu.alpha = snapDocActivity.alpha;
                snapPopupMenu.color = snapDocActivity.strokeColor;
                snapDocActivity.getString(R.string.snap_color_name);
                snapPopupMenu.listener = new SnapDialogListener(snapDocActivity, 13, snapPopupMenu);
                snapPopupMenu.show();
                return result;
        }
    }
}
