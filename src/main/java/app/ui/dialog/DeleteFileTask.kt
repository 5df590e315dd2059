/*
 * Deletes one document for ConfirmDeleteDialog: the file, its index entries and its favourite and
 * recent rows go through DocumentIndex.deleteFile on the IO dispatcher, which then posts the
 * RemoveFileEvent that the dialog and the lists react to.
 */
package app.ui.dialog

import android.content.Context
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import document.files.DocumentIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFileTask(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val scope: CoroutineScope,
) : (DocFile) -> Unit {
    override fun invoke(docFile: DocFile) {
        scope.launch(Dispatchers.IO) {
            DocumentIndex.deleteFile(docFile, true)
        }
    }
}
