/*
 * Shows a searchable, sortable list of document files and keeps it in step with file changes
 * announced on the event bus. The list-loading view model belongs to this fragment, while the
 * search view model is shared with the host activity, so the search text and search-view state
 * persist across fragments of that activity. initialize builds the adapter and looks up the search
 * view's inner text field and close button. setupListeners and observeData then attach the click
 * handlers, the query listener and the observers. The event handlers run on the main thread and
 * either patch the adapter in place or re-apply the current filter.
 */
package app.documents.search

import app.ads3.AdLoader
import android.os.Bundle
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.docs.list.ContextFoldFunction as DocAdapterAction
import app.docs.list.FileActionHandler as DocAdapterCallback
import app.docs.list.ItemClickHandler as DocAdapterListener
import app.docs.list.ScrollListener as DocListScrollListener
import app.docs.list.TaskRunner
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import app.ui.binding.SearchFragmentBinding as SearchBinding
import app.ui.dialog.DialogConfirmCallback
import app.ui.dialog.FilterChangeListener
import app.docs.DocListAdapter
import documents.DocumentViewModel
import app.event.FileLoadStateEvent
import app.event.RemoveFileEvent
import app.event.UpdateFavEvent
import app.event.UpdateModifyDocFileEvent
import events.UpdateRecentEvent
import extensions.clicks
import extensions.setupContainer
import extensions.setupIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.RefreshListener
import listeners.SearchQueryListener
import app.documents.search.DocumentScreenCoroutine as SearchFragmentTask
import app.documents.search.DocumentScreenHandler as SearchCallback
import app.documents.search.DocumentScreenClickListener as SearchClickListener
import app.coroutines.LiveDataObserverAdapter
import app.model.FileFilter2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sort.SortViewModel as SearchViewModel
import app.docs.ui.DocFileMarkCoroutine

class DocumentSearchFragment : HiltFragment<SearchBinding>(), FilterChangeListener,
    DialogConfirmCallback {

    /**
     * Always true. It is also returned as usesEventBus, which is what turns on the event
     * subscriptions below.
     */
    val handlesBackPress: Boolean = true
    lateinit var searchEdit: EditText
    lateinit var closeSearchImageView: ImageView
    lateinit var adapterDocFile: DocListAdapter

    /**
     * Resolved on first access, which is the text-colour call in initialize.
     */
    val mainActivity: MainDocumentActivity by lazy { TaskRunner(5, this)() as MainDocumentActivity }

    /**
     * docListViewModel is scoped to this fragment, while searchViewModel is scoped to the
     * activity, so the search text and search-view state outlive this fragment.
     */
    val docListViewModel: DocumentViewModel by viewModels()
    val searchViewModel: SearchViewModel by activityViewModels()

    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var nativeAdHelper: AdLoader
    @JvmField var pageIndex = 0

    override fun getBinding() = SearchBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.selectAllText.setOnClickListener(SearchClickListener(this, 2))

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(22, this))

        binding.deleteButton.clicks(SearchCallback(this, 1))

        binding.sortButton.clicks(SearchCallback(this, 2))

        // closeSearchImageView is a lateinit assigned in initialize, so initialize must run before
        // this method or this access throws.
        closeSearchImageView.setOnClickListener(SearchClickListener(this, 0))

        binding.backButton.clicks(SearchCallback(this, 3))

        binding.searchButton.clicks(SearchCallback(this, 4))

        binding.searchviewDocs.apply {
            setOnQueryTextListener(SearchQueryListener(this@DocumentSearchFragment))
        }

        binding.floatingView.setOnClickListener(SearchClickListener(this, 1))
    }

    override fun initialize(bundle: Bundle?) {
        lifecycleScope.launch(block = SearchFragmentTask(this, null, 0) as suspend CoroutineScope.() -> Unit)

        binding.layoutToolbar.setupContainer()
        binding.icSearch.setupIcon()

        // isSearchMode is set on the new adapter before it is attached to the RecyclerView.
        adapterDocFile = DocListAdapter(
            SearchCallback(this, 0),
            DocAdapterCallback(5, this),
            DocAdapterAction(5),
            DocAdapterListener(2, this)
        ).apply { isSearchMode = true }

        // The cast requires the RecyclerView's layout manager to already be a LinearLayoutManager;
        // any other type throws ClassCastException here.
        linearLayoutManager = binding.rvDocs.layoutManager as LinearLayoutManager

        binding.rvDocs.apply {
            adapter = adapterDocFile
        }

        // The search view's inner text field and close button are fetched by id so their text
        // size, colour and click handling can be set directly.
        searchEdit = binding.searchviewDocs.findViewById(R.id.search_src_text)
        closeSearchImageView = binding.searchviewDocs.findViewById(R.id.search_close_btn)
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.recent_docs_text))
        searchEdit.setTextColor(mainActivity.getColor(R.color.black_text))

        searchViewModel.searchMode.value = false

    }

    override fun observeData() {
        docListViewModel.loading.observe(this, LiveDataObserverAdapter(SearchCallback(this, 5), 5))
        searchViewModel.selectMode.observe(this, LiveDataObserverAdapter(SearchCallback(this, 6), 6))
        docListViewModel.selectedFiles.observe(this, LiveDataObserverAdapter(SearchCallback(this, 7), 7))
        searchViewModel.searchMode.observe(this, LiveDataObserverAdapter(SearchCallback(this, 8), 8))
        binding.rvDocs.addOnScrollListener(DocListScrollListener(2, this))
    }

    override fun onFilterSelected(filter: FileFilter2) {
        docListViewModel.applyFilter(filter)
    }

    override fun usesEventBus() =
        handlesBackPress

    override fun onConfirm() {
        // The cast allows a null value. When the list is null, nothing is launched.
        val listDocFile = docListViewModel.selectedFiles.value as ArrayList<DocFile>?
        listDocFile?.let {
            // The marking work runs on the IO dispatcher in a new scope, not in lifecycleScope.
            CoroutineScope(Dispatchers.IO).launch(block = DocFileMarkCoroutine(it, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoad(event: FileLoadStateEvent) {
        CoroutineScope(Dispatchers.Main).launch(block = app.coroutines.DocumentCoroutine(event, this, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFile(event: RemoveFileEvent) {
        val fileDoc: DocFile? = event.docFile
        // The adapter is updated first so the row disappears at once. The file is then dropped
        // from docFiles, and allFiles is reset to an empty list before the fragment task is
        // launched again.
        adapterDocFile.removeItem(fileDoc)
        docListViewModel.docFiles.remove(fileDoc)
        docListViewModel.selectedFiles.value = arrayListOf<DocFile>()
        lifecycleScope.launch(block = SearchFragmentTask(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateModifyDocFileEvent) {
        // Patches a single row in place by position, without reloading the list.
        adapterDocFile.replaceItem(
            event.oldFile,
            event.docFile
        )
    }

    /**
     * A favourite or recent change does not carry the new list, so the current filter is
     * re-applied to rebuild it from the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFav(event: UpdateFavEvent) =
        docListViewModel.applyFilter(docListViewModel.currentFilter)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecent(event: UpdateRecentEvent) =
        docListViewModel.applyFilter(docListViewModel.currentFilter)
}
