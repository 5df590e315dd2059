/*
 * Coroutine body of the type browser's selection (SearchCoroutine kind 1, SearchFragment.onConfirm):
 * deletes the selected files of the activity's SortViewModel and tells the lists. The filter bodies
 * that went by this class's kinds 17 and 2 are DocumentCoroutine's cases 10 and 3.
 */
package search

import app.event.RemoveMutilFileEvent
import app.sort.SortViewModel
import document.files.DocumentIndex
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

class FilterCoroutine(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        deleteSelected(target as SortViewModel)
    }

    private fun deleteSelected(viewModel: SortViewModel) {
        val files = viewModel.selectedFiles.value ?: return
        for (docFile in ArrayList(files)) {
            DocumentIndex.deleteFile(docFile, false)
        }
        viewModel.selectedFiles.postValue(ArrayList())
        EventBus.getDefault().post(RemoveMutilFileEvent())
    }
}
