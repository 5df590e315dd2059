/*
 * Deletes one document for ConfirmDeleteDialog: the file, its index entries and its favourite and
 * recent rows go through DocumentIndex.deleteFile on the IO dispatcher, which then posts the
 * RemoveFileEvent that the dialog and the lists react to. DocActionDialog passes a
 * FileDeletedCallback as well, which hears of the deletion on the main thread.
 */
package app.ui.dialog

import android.content.Context
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import document.files.DocumentIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteFileTask(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val scope: CoroutineScope,
) : (DocFile) -> Unit {
    override fun invoke(docFile: DocFile) {
        scope.launch(Dispatchers.IO) {
            DocumentIndex.deleteFile(docFile, true)
        }
    }

    /** Deletes as above, then hands the deleted path to the callback on the main thread. */
    operator fun invoke(docFile: DocFile, callback: FileDeletedCallback) {
        scope.launch(Dispatchers.IO) {
            DocumentIndex.deleteFile(docFile, true)
            withContext(Dispatchers.Main) { callback.onFileDeleted(listOf(docFile.path)) }
        }
    }
}
