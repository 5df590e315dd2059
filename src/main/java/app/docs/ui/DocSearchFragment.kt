/*
 * Shows a searchable list of documents, lets the user select entries and delete them, and keeps
 * the list in step with file events from the event bus. Selection lives in
 * searchViewModel.selectedFiles. Its observer swaps the search bar for a toolbar with a count, and
 * the adapter, the buttons and the query listener all write to it. Deleting goes through
 * DocumentIndex.deleteFile for each selected file, which posts one
 * RemoveFileEvent per selected file, and onRemoveFile handles each one by updating the adapter and
 * the view model and then reapplying the current filter. initialize must run before setupListeners
 * and observeData, because those read the searchEdit and closeSearchImageView lateinits that it
 * assigns.
 */
package app.docs.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads3.AdLoader
import app.docs.DocListAdapter
import app.docs.list.ContextFoldFunction
import app.docs.list.FileActionHandler
import app.docs.list.ItemClickHandler
import app.docs.list.ScrollListener
import app.event.FileLoadStateEvent
import app.event.RemoveFileEvent
import app.event.UpdateFavEvent
import app.event.UpdateModifyDocFileEvent
import app.model.FileFilter2
import app.viewmodel.DocumentViewModel
import app.sort.SortViewModel
import app.ui.binding.DocumentBinding
import app.ui.dialog.DialogConfirmCallback
import app.ui.dialog.FilterChangeListener
import app.ui.include.LayoutLoadingBinding
import util.ViewUtils
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.facebook.shimmer.ShimmerFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import document.files.DocumentIndex

class DocSearchFragment : InjectableFragment<DocumentBinding>(), FilterChangeListener,
    DialogConfirmCallback {
    /**
     * SearchView's inner EditText, assigned in initialize. The clear buttons write to it, and the
     * searchState observer focuses it.
     */
    lateinit var searchEdit: EditText
    private lateinit var closeSearchImageView: ImageView
    /**
     * Holds the size of the most recent selection emitted by selectedFiles.
     */
    @JvmField var selectedCount: Int = 0
    lateinit var nativeAdHelper: AdLoader

    /**
     * Cast on first access, so it throws ClassCastException if the fragment is hosted by any other
     * activity.
     */
    val mainActivity: MainDocumentActivity by lazy {
        requireActivity() as MainDocumentActivity
    }

    override fun usesEventBus() = true
    lateinit var adapterDocFile: DocListAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Scoped to this fragment, so search results and selection are dropped with it.
     */
    val searchViewModel: DocumentViewModel by viewModels()
    fun getDocSearchViewModel() = searchViewModel
    /**
     * Shared with the activity: the loaded file list and searchState come from outside this
     * fragment.
     */
    val fileViewModel: SortViewModel by activityViewModels()

    /**
     * Looks up each required child in a fixed order and stops at the first one that is missing. id
     * is updated before every lookup so it always holds the id being checked. Three of the checked
     * views are only tested for presence and are not passed into the binding.
     */
    override fun getBinding(): DocumentBinding {
        val view = layoutInflater.inflate(2131558486, null, false)
        var id = 2131362019
        val btnCancel = ViewBindings.findChildViewById<FrameLayout>(view, 2131362019)
        if (btnCancel != null) {
            id = 2131362000
            val btnFilter = ViewBindings.findChildViewById<CardView>(view, 2131362000)
            if (btnFilter != null) {
                id = 2131362044
                val btnDelete = ViewBindings.findChildViewById<FrameLayout>(view, 2131362044)
                if (btnDelete != null) {
                    id = 2131362008
                    val selectAll = ViewBindings.findChildViewById<TextView>(view, 2131362008)
                    if (selectAll != null) {
                        id = 2131362010
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362010) != null) {
                            id = 2131362048
                            val btnBack = ViewBindings.findChildViewById<FrameLayout>(view, 2131362048)
                            if (btnBack != null) {
                                id = 2131362014
                                val btnClear = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362014)
                                if (btnClear != null) {
                                    id = 2131362381
                                    if (ViewBindings.findChildViewById<Guideline>(view, 2131362381) != null) {
                                        id = 2131362476
                                        val imgEmpty = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362476)
                                        if (imgEmpty != null) {
                                            id = 2131362510
                                            val frameAd = ViewBindings.findChildViewById<FrameLayout>(view, 2131362510)
                                            if (frameAd != null) {
                                                id = 2131362512
                                                val refreshLayout =
                                                    ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131362512)
                                                if (refreshLayout != null) {
                                                    id = 2131362537
                                                    val searchView = ViewBindings.findChildViewById<SearchView>(view, 2131362537)
                                                    if (searchView != null) {
                                                        id = 2131362513
                                                        if (ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131362513) != null) {
                                                            id = 2131362699
                                                            val loadingView = ViewBindings.findChildViewById<View>(view, 2131362699)
                                                            if (loadingView != null) {
                                                                // The loading child is an included layout, so it
                                                                // gets its own binding object.
                                                                val loading = LayoutLoadingBinding.bind(loadingView)
                                                                id = 2131362823
                                                                val lst = ViewBindings.findChildViewById<RecyclerView>(view, 2131362823)
                                                                if (lst != null) {
                                                                    id = 2131363137
                                                                    val count = ViewBindings.findChildViewById<TextView>(view, 2131363137)
                                                                    if (count != null) {
                                                                        id = 2131363176
                                                                        val ctnToolbar =
                                                                            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363176)
                                                                        if (ctnToolbar != null) {
                                                                            id = 2131363207
                                                                            val title = ViewBindings.findChildViewById<TextView>(view, 2131363207)
                                                                            if (title != null) {
                                                                                return DocumentBinding(
                                                                                    view as ConstraintLayout, btnCancel,
                                                                                    btnFilter, btnDelete, selectAll, btnBack, btnClear,
                                                                                    imgEmpty, frameAd, refreshLayout, searchView, loading,
                                                                                    lst, count, ctnToolbar, title
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. id still names that view, so the message
        // points at the missing resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {
        // Clearing the inner EditText fires onQueryTextChange with empty text, which also empties
        // the selection and reruns the search with "".
        binding.btnClear.setOnClickListener {
            searchEdit.setText("")
        }
        binding.selectAll.setOnClickListener {
            // Selects everything by putting a new copy of docFiles into the selection, so later
            // edits to docFiles do not change it.
            searchViewModel.selectedFiles.value = ArrayList(searchViewModel.docFiles)
        }
        // The refresh indicator is stopped as soon as applyFilter returns.
        binding.refreshLayout.setOnRefreshListener {
            searchViewModel.applyFilter(searchViewModel.currentFilter)
            it.finishRefresh()
        }
        ViewUtils.setOnClick(binding.btnFilter) {
            DocActionLambda(this, 1).invoke(it)
        }
        ViewUtils.setOnClick(binding.btnBack) {
            mainActivity.onBackPressedDispatcher.onBackPressed()
        }
        binding.floatingView.setOnClickListener(DocClickListener(this, 2))
        // Empties both the query and the selection, so the observer brings the search bar back.
        closeSearchImageView.setOnClickListener {
            searchEdit.setText("")
            searchViewModel.selectedFiles.value = ArrayList()
        }
        // Asks first (ConfirmCountDialog with the selection's size); its OK calls onConfirm.
        ViewUtils.setOnClick(binding.btnDelete) {
            DocActionLambda(this, 0).invoke(it)
        }
        ViewUtils.setOnClick(binding.btnCancel) {
            searchViewModel.selectedFiles.value = ArrayList()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView itself.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Runs on every edit, including the "" written by the clear buttons. A null text is
            // searched as "", and empty text also drops any selection.
            override fun onQueryTextChange(text: String?): Boolean {
                if (text.isNullOrEmpty()) {
                    searchViewModel.selectedFiles.value = ArrayList()
                }
                searchViewModel.search(text.orEmpty())

                return false
            }
        })
    }

    override fun initialize(bundle: Bundle?) {
        // The first filter pass runs once the lifecycle reaches at least CREATED.
        lifecycleScope.launchWhenCreated {
            searchViewModel.applyFilter(searchViewModel.currentFilter)
        }
        ViewUtils.applyInsets(binding.ctnToolbar, 0, 3)
        ViewUtils.hide(binding.imgEmpty)

        // The first lambda pushes selection changes made in the list straight into selectedFiles,
        // which drives the toolbar observer.
        adapterDocFile = DocListAdapter(
            DocActionLambda(this, 4),
            FileActionHandler(4, this),
            ContextFoldFunction(4),
            ItemClickHandler(1, this)
        )

        // Assumes the RecyclerView's layout manager is a LinearLayoutManager; any other type
        // throws ClassCastException here.
        layoutManager = binding.lst.layoutManager as LinearLayoutManager
        binding.lst.adapter = adapterDocFile

        // SearchView's own text field and close button
        searchEdit = binding.searchView.findViewById(R.id.search_src_text)
        closeSearchImageView = binding.searchView.findViewById(R.id.search_close_btn)

        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.zalvifen.fileviewer.documentreader.R.dimen.textSizeNormal))
        searchEdit.setTextColor(mainActivity.getColor(2131099686))

        // Starts false so the observer in observeData only focuses the search field after
        // something sets it to true again.
        fileViewModel.searchMode.value = false
    }

    /**
     * A filter picked elsewhere replaces the current one and reloads the results.
     */
    override fun onFilterSelected(filter: FileFilter2) {
        searchViewModel.applyFilter(filter)
    }

    /**
     * Uses a standalone main-thread scope instead of lifecycleScope, so this job is not cancelled
     * with the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoad(event: FileLoadStateEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            searchViewModel.applyFilter(searchViewModel.currentFilter)
        }
    }

    /**
     * docFiles is updated before the refilter so the removed file cannot come back. The selection
     * is cleared because it may still hold that file. A delete of N files arrives as N events, so
     * this runs N times.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFile(event: RemoveFileEvent) {

        val file = event.docFile
        adapterDocFile.removeItem(file)
        searchViewModel.docFiles.remove(file)
        searchViewModel.selectedFiles.value = ArrayList()
        lifecycleScope.launch {
            searchViewModel.applyFilter(searchViewModel.currentFilter)
        }
    }

    /**
     * Swaps the modified entry in place without refiltering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateModifyDocFileEvent) {
        adapterDocFile.replaceItem(event.oldFile, event.docFile)
    }

    /**
     * The event's contents are ignored; any favourite change simply reruns the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFav(@Suppress("UNUSED_PARAMETER") event: UpdateFavEvent) {
        searchViewModel.applyFilter(searchViewModel.currentFilter)
    }

    /**
     * The selection is cast to ArrayList unchecked. A null selection does nothing, and an empty
     * one posts no events. Events are posted from an IO coroutine, but EventBus delivers them to
     * MAIN subscribers such as onRemoveFile on the main thread.
     */
    override fun onConfirm() {
        val files: ArrayList<DocFile>? = searchViewModel.selectedFiles.value as ArrayList<DocFile>?
        if (files != null) CoroutineScope(Dispatchers.IO).launch {
            files.forEach {
                DocumentIndex.deleteFile(it, true)
            }
        }

    }

    override fun observeData() {
        searchViewModel.loadingState.observe(this, Observer {
            // Shows the loading layout only while loadingState is 0; any other value hides it.
            binding.loading.root.visibility = if (it == 0) View.VISIBLE else View.GONE
        })
        // The filtered, sorted list goes into the adapter (nothing else hands it the documents).
        searchViewModel.allFiles.observe(this, Observer { adapterDocFile.setData(it, true) })
        // Empty lists from the shared view model are ignored, so only non-empty loads reach
        // addFile.
        fileViewModel.files.observe(this, Observer {
            if (it.isNotEmpty()) {

                searchViewModel.addFile(it)
            }
        })
        // For example, selecting 3 files shows "3", shows the toolbar and hides the search bar. An
        // empty selection reverses both.
        searchViewModel.selectedFiles.observe(this, Observer {
            selectedCount = it.size
            binding.count.text = selectedCount.toString()
            if (it.isEmpty()) {
                binding.ctnToolbar.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
            } else {
                binding.ctnToolbar.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
            }
        })
        // Only a value of true moves focus to the search field; false and null are ignored.
        fileViewModel.searchMode.observe(this, Observer {
            if (it == true) {
                searchEdit.requestFocus()
            }
        })

        // Detect scrolling changes
        binding.lst.addOnScrollListener(ScrollListener(1, this))
    }
}
