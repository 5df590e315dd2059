/*
 * Runs the buttons of the snap result screen, with the kind given at construction choosing the
 * action on each call to f. Kinds 0 to 2 build an ACTION_SEND intent that carries the activity's
 * saved file as an image stream through a FileProvider content URI, limit it to one target
 * package, and launch it through a chooser. Kind 3 opens the saved file directly, and any other
 * kind finishes the activity. Every branch that uses the file needs savedFile to be set before the
 * click.
 */
package app.snap.listeners;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.bitmap.FileOpener;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapResultActivity;

import java.io.File;

import kotlin.Unit;

public final class SnapResultActionHandler implements Function1 {
    /**
     * Kinds 0, 1 and 2 differ only in the target package; 3 opens the file; anything else closes
     * the screen.
     */
    public final int kind;
    public final SnapResultActivity activity;

    public SnapResultActionHandler(SnapResultActivity snapResultActivity, int i) {
        this.kind = i;
        this.activity = snapResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int viewHeightOffset = this.kind;
        Unit result = Unit.INSTANCE;
        SnapResultActivity snapResultActivity = this.activity;
        View view = (View) obj;
        // Kinds 0-2 share the saved image with a specific app.
        switch (viewHeightOffset) {
            case 0:
                int i = SnapResultActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "it");
                File file = snapResultActivity.fileIntent;
                // A missing savedFile goes to j_2.l with the field name and then to throw null,
                // which in Java raises a NullPointerException, so the branch never continues
                // without a file.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                    throw null;
                }
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths; that happens before the try block, so it is not
                // caught here.
                Intent intentPutExtra = new Intent().setPackage("com.facebook.katana").setAction("android.intent.action.SEND").putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(snapResultActivity, "com.officereader.fileviewer.alldocumentreader.provider", file));
                intentPutExtra.setType("image/*");
                // Any exception from starting the chooser is printed and ignored, so a failed
                // share leaves the screen as it was.
                try {
                    snapResultActivity.startActivity(Intent.createChooser(intentPutExtra, "share_via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            case 1:
                int i2 = SnapResultActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "it");
                File file2 = snapResultActivity.fileIntent;
                if (file2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                    throw null;
                }
                // Same steps as kind 0, with only the target package changed.
                Intent intentPutExtra2 = new Intent().setPackage("com.instagram.android").setAction("android.intent.action.SEND").putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(snapResultActivity, "com.officereader.fileviewer.alldocumentreader.provider", file2));
                intentPutExtra2.setType("image/*");
                try {
                    snapResultActivity.startActivity(Intent.createChooser(intentPutExtra2, "share_via"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return result;
            case 2:
                int i3 = SnapResultActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "it");
                File file3 = snapResultActivity.fileIntent;
                if (file3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                    throw null;
                }
                // Same steps again for the third target package.
                Intent intentPutExtra3 = new Intent().setPackage("com.twitter.android").setAction("android.intent.action.SEND").putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(snapResultActivity, "com.officereader.fileviewer.alldocumentreader.provider", file3));
                intentPutExtra3.setType("image/*");
                try {
                    snapResultActivity.startActivity(Intent.createChooser(intentPutExtra3, "share_via"));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return result;
            case 3:
                int i4 = SnapResultActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "it");
                File file4 = snapResultActivity.fileIntent;
                // The check is reversed here: a present file is opened and the method returns, and
                // the null case falls through to the error after the if.
                if (file4 != null) {
                    FileOpener.open(snapResultActivity, file4);
                    return result;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                throw null;
            default:
                int i5 = SnapResultActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "it");
                // Closing the screen needs no file, so savedFile is not checked.
                snapResultActivity.finish();
                return result;
        }
    }
}
