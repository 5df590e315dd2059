/*
 * The intent that opens a file of the output folders (a page image, a converted document) in an
 * app that shows it: ACTION_VIEW on the app's FileProvider uri with the file's mime type, read
 * access granted, and the colour the viewer uses for its bar.
 */
package app.filelist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileIntents {
    private FileIntents() {
    }

    public static Intent openIntent(Context context, String path, int colorRes) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("color_id", colorRes);
    }
}
