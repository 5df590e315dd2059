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

import ads.AdLoader
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.DocAdapterAction
import callbacks.DocAdapterCallback
import callbacks.DocAdapterListener
import callbacks.DocListScrollListener
import callbacks.HostActivityProvider
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import databinding.SearchBinding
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
import app.documents.search.DocumentScreenCoroutine
import app.model.FileFilter2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sort.SearchViewModel
import app.docs.ui.DocFileMarkCoroutine

class DocumentSearchFragment : BindingFragment<SearchBinding>(), FilterChangeListener,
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
    val mainActivity: MainDocumentActivity by lazy(HostActivityProvider(5, this))

    /**
     * docListViewModel is scoped to this fragment, while searchViewModel is scoped to the
     * activity, so the search text and search-view state outlive this fragment.
     */
    val docListViewModel: DocumentViewModel by viewModels()
    val searchViewModel: SearchViewModel by activityViewModels()

    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var filterAdapter: AdLoader
    var pageIndex = 0

    override fun inflateBinding() = SearchBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.btnBack.setOnClickListener(SearchClickListener(this, 2))

        binding.smartRefresh.W = RefreshListener(22, this)

        binding.btnSearch.clicks(SearchCallback(this, 1))

        binding.fovReverse.clicks(SearchCallback(this, 2))

        // closeSearchImageView is a lateinit assigned in initialize, so initialize must run before
        // this method or this access throws.
        closeSearchImageView.setOnClickListener(SearchClickListener(this, 0))

        binding.btnNameSort.clicks(SearchCallback(this, 3))

        binding.btnDateSort.clicks(SearchCallback(this, 4))

        binding.searchviewDocs.apply {
            setOnQueryTextListener(SearchQueryListener(this@DocumentSearchFragment))
        }

        binding.btnDate.setOnClickListener(SearchClickListener(this, 1))
    }

    override fun initialize(bundle: Bundle?) {
        lifecycleScope.b(SearchFragmentTask(this, null, 0))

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
        searchEdit.textSize = resources.getDimension(R.dimen.recent_docs_text)
        searchEdit.setTextColor(mainActivity.getColor(R.color.black_text))

        searchViewModel.enableSearchView.g(false)

    }

    override fun observeData() {
        docListViewModel.loading.e(this, SearchCallback(this, 5))
        searchViewModel.textSearch.e(this, SearchCallback(this, 6))
        docListViewModel.allFiles.e(this, SearchCallback(this, 7))
        searchViewModel.enableSearchView.e(this, SearchCallback(this, 8))
        binding.rvDocs.h(DocListScrollListener(2, this))
    }

    override fun onFilterSelected(filter: FileFilter2) {
        docListViewModel.applyFilter(filter)
    }

    override val usesEventBus: Boolean
        get() = handlesBackPress

    override fun onConfirm() {
        // The cast allows a null value. When the list is null, nothing is launched.
        val listDocFile = docListViewModel.allFiles.d() as ArrayList<DocFile>?
        listDocFile?.let {
            // The marking work runs on the IO dispatcher in a new scope, not in lifecycleScope.
            CoroutineScope(Dispatchers.IO).launch(block = DocFileMarkCoroutine(it, null, 1))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoad(event: FileLoadStateEvent) {
        CoroutineScope(Dispatchers.Main).launch(block = DocumentScreenCoroutine(event, this, null, 8))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFile(event: RemoveFileEvent) {
        val fileDoc: DocFile? = event.fileDoc
        // The adapter is updated first so the row disappears at once. The file is then dropped
        // from docFiles, and allFiles is reset to an empty list before the fragment task is
        // launched again.
        adapterDocFile.removeFile(fileDoc)
        docListViewModel.docFiles.remove(fileDoc)
        docListViewModel.allFiles.g(arrayListOf<DocFile>())
        lifecycleScope.launch(block = SearchFragmentTask(this, null, 1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateModifyDocFileEvent) {
        // Patches a single row in place by position, without reloading the list.
        adapterDocFile.updateFile(
            event.file,
            event.position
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
