/*
 * Hands a file to the apps that can show or receive it, through the app's FileProvider: open
 * asks for a viewer (ACTION_VIEW), shareFile for a share target (ACTION_SEND), both by chooser.
 * openFile opens one of the app's own documents in its viewer; handleSheetDismissed asks for storage
 * access after HomeSheetDialog.
 */
package app.bitmap;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.io.File;
import java.util.Locale;

public final class FileOpener {
    public static final String AUTHORITY = "com.zalvifen.fileviewer.documentreader.provider";
    /** The AES key that App.saveApiKey encrypts the stored cloud API key with. */
    public static final byte[] key = java.util.Arrays.copyOf("com.zalvifen.fileviewer.documentreader".getBytes(), 16);
    /** The runtime permissions that give storage access below API 30 (read, then write). */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private FileOpener() {
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    public static void open(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, file.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "share_via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens one of the app's own documents in its viewer, themed with colorId (CompressResultFragment's
     * open control). mask is the caller's default-argument mask and is not read.
     */
    public static void openFile(Activity activity, Uri uri, int colorId, DocFile docFile, int mask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .setClassName(activity, "com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity")
                .putExtra("color_id", colorId)
                .putExtra("intent_doc_file", docFile);
        activity.startActivity(intent);
    }

    /**
     * HomeSheetDialog has closed. When its action was tapped (changed), storage access is asked for:
     * the all-files settings page from API 30, else the runtime permissions.
     */
    public static void handleSheetDismissed(Activity activity, boolean changed) {
        if (!changed) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }
}
