/*
 * Coroutine bodies of the home lists, chosen by kind. Kind 17 rebuilds the per-type lists of the
 * activity's SortViewModel from the document index: it keeps the files whose name contains the
 * filter's text (ignoring case), orders every list as the filter says, stores the filter and
 * publishes the lists. Kind 1 deletes the selected files of that view model and tells the lists.
 * The same body goes by SearchCoroutine and FilterListsTask at other call sites.
 */
package search

import app.event.RemoveMutilFileEvent
import app.model.FileFilter2
import app.model.SortOrder
import app.model.SortType
import app.sort.SortViewModel
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import detail.DocComparator
import document.files.DocTypes
import document.files.DocumentIndex
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.coroutines.Continuation

class FilterCoroutine(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> deleteSelected(target as SortViewModel)
            else -> applyFilter(target as SortViewModel, argument as FileFilter2)
        }
    }

    private fun deleteSelected(viewModel: SortViewModel) {
        val files = viewModel.selectedFiles.value ?: return
        for (docFile in ArrayList(files)) {
            DocumentIndex.deleteFile(docFile, false)
        }
        viewModel.selectedFiles.postValue(ArrayList())
        EventBus.getDefault().post(RemoveMutilFileEvent())
    }

    private fun applyFilter(viewModel: SortViewModel, filter: FileFilter2) {
        viewModel.loading.postValue(true)
        val query = filter.textSearch.lowercase(Locale.ROOT)
        val pairs = listOf(
            viewModel.allFiles to DocumentIndex.allFiles,
            viewModel.pdfFiles to DocTypes.PDF.files,
            viewModel.wordFiles to DocTypes.WORD.files,
            viewModel.spreadsheetFiles to DocTypes.SPREADSHEET.files,
            viewModel.presentationFiles to DocTypes.PRESENTATION.files,
            viewModel.textFiles to DocTypes.TEXT.files,
            viewModel.imageFiles to DocTypes.IMAGE.files,
            viewModel.folderFiles to DocTypes.FOLDER.files,
            viewModel.otherFiles to DocTypes.OTHER_FILES.files,
        )
        val mode = when (filter.type) {
            SortType.FILE_NAME -> 0
            SortType.FAVORITE_TIME -> 4
            else -> 2
        } + if (filter.sort == SortOrder.ASC) 0 else 1
        for ((list, source) in pairs) {
            val matches = ArrayList<DocFile>()
            for (item in ArrayList<Any?>(source)) {
                val docFile = item as DocFile
                if (docFile.fileName.lowercase(Locale.ROOT).contains(query)) matches.add(docFile)
            }
            matches.sortWith(DocComparator(mode))
            list.clear()
            list.addAll(matches)
        }
        viewModel.filter = filter
        viewModel.filterApplied.postValue(query.isNotEmpty())
        viewModel.filterState.postValue(filter)
        viewModel.publishLists()
        viewModel.loading.postValue(false)
    }
}
