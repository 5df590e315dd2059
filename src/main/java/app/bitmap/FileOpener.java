/*
 * Hands a file to the apps that can show or receive it, through the app's FileProvider: open
 * asks for a viewer (ACTION_VIEW), shareFile for a share target (ACTION_SEND), both by chooser.
 */
package app.bitmap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public final class FileOpener {
    public static final String AUTHORITY = "com.zalvifen.fileviewer.documentreader.provider";
    /** The AES key that App.saveApiKey encrypts the stored cloud API key with. */
    public static final byte[] key = java.util.Arrays.copyOf("com.zalvifen.fileviewer.documentreader".getBytes(), 16);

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
}
