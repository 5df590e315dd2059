/*
 * Run on the IO dispatcher when the viewer was opened with a uri but no indexed file (kind 6):
 * looks the uri's file up in DocumentIndex and, on the main thread, takes it as the current file
 * and colours the bars for it.
 */
package app.coroutines

import android.net.Uri
import app.viewer.ViewerDelayedTask
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import document.files.DocumentIndex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentLoadContinuation(
    private val activity: ViewDocumentActivity,
    private val uri: Uri,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val found = (DocumentIndex.allFiles as List<DocFile>).firstOrNull { it.file == uri.path }
        withContext(Dispatchers.Main) {
            if (found != null && activity.currentDocFile == null) {
                activity.currentDocFile = found
            }
            ViewerDelayedTask(activity, 1).run()
        }
    }
}
