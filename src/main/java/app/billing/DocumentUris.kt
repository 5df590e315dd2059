/*
 * Uri helpers of DocumentTaskContinuation: getFilePath resolves a file or MediaStore content Uri
 * to a file path (kind 6 shares the saved picture by path), and loadDocument turns a document Uri
 * into the DocFile that the viewer keeps as its current file (kind 1).
 */
package app.billing

import android.net.Uri
import android.provider.MediaStore
import com.google.android.gms.internal.measurement.AppContextHolder
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import document.files.DocumentIndex
import java.io.File

fun getFilePath(uri: Uri): String? {
    if (uri.scheme == "content") {
        AppContextHolder.getContext().contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && !cursor.isNull(column)) return cursor.getString(column)
            }
        }
    }
    return uri.path
}

fun loadDocument(uri: Uri): DocFile? {
    val file = File(getFilePath(uri) ?: return null)
    if (!file.exists()) return null
    return DocFile(file.path, file.name, file.lastModified(), file.lastModified(), null, false, 0, false, DocumentIndex.daysSinceModified(file), 32064)
}
