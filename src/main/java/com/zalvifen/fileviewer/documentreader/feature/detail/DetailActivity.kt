/*
 * Shows documents in seven swipeable tabs, one fragment per document type, with search, filter and
 * a native ad. All screen state lives in LiveData on the DetailTabController view model: tabIndex,
 * filter, search, searchQuery and pages. Listeners write those values, and observeData pushes them
 * back onto the pager, filter view and search view. initialize must run before initListener and
 * observeData, because it assigns the search views and the pager adapter that those two use. Back
 * presses close search first, then the filter, and only then leave the screen.
 */
package com.zalvifen.fileviewer.documentreader.feature.detail

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.coroutines.LiveDataObserverAdapter
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import adapter.TabsPagerAdapter
import app.ads3.AdLoader as NativeAdHelper
import app.coroutines.InjectedBindingActivity
import app.base2.BindingFragment
import app.coroutines.DetailClickListener
import app.coroutines.DetailTabController
import app.detail.DetailViewModel
import app.ui.dialog.FilterChangeListener
import app.event.ChangeMainEvent
import app.event.FileLoadStateEvent
import util.ViewUtils
import utils.setTintColors
import app.coroutines.DetailActionHandler
import app.coroutines.DocumentCoroutine
import app.model.FileFilter2 as Filter
import app.bitmap.FileOpener
import app.ui.binding.MainBinding
import app.util.text.TextCompatUtils
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType
import app.coroutines.documentListTab
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import document.files.DocumentIndex
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class DetailActivity : InjectedBindingActivity<MainBinding>(),
    FilterChangeListener {
    val viewModel by viewModels<DetailViewModel>()
    private lateinit var viewPagerAdapter: TabsPagerAdapter
    /**
     * The order of these fragments must match nameTabs, because the tab mediator labels position i
     * with nameTabs[i].
     */
    private lateinit var arrayTabFragment: ArrayList<BindingFragment<*>>
    lateinit var docType: DocType
    private lateinit var closeSearchImageView: ImageView
    lateinit var searchEdit: EditText
    lateinit var nameTabs: ArrayList<String>
    private var isFirstLoad = true

    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    override fun usesEventBus(): Boolean = true

    override fun inflateBinding(): MainBinding = MainBinding.inflate(layoutInflater)

    fun initData() {
        // Pages are only pushed again when the view model already holds them. On a fresh view
        // model the value is null, so nothing is launched.
        val pages = viewModel.pages.value
        if (pages != null) {
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.updatePages(pages)
            }
        }
    }

    override fun setupListeners() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The tabIndex observer sets pager.currentItem back to the same page, and
                // ViewPager2 ignores a request for the page already shown, so the two do not loop.
                viewModel.tabIndex.value = position
            }
        })
        ViewUtils.observe(binding.cardView) { DetailActionHandler(this, 2).invoke(it) }
        binding.bannerFrame.setOnClickListener(DetailClickListener(this, 1))
        ViewUtils.observe(binding.headerFrame) { DetailActionHandler(this, 1).invoke(it) }
        // Clearing the text fires onQueryTextChange with an empty string, which sets searchQuery
        // to "".
        closeSearchImageView.setOnClickListener { searchEdit.setText("") }
        binding.searchFrame.setOnClickListener { viewModel.search.value = true }
        binding.refreshLayout.setOnRefreshListener(DetailTabController(this))
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behavior.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.searchQuery.value = newText
                return true
            }
        })
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The caller must supply "bundle_doc", otherwise the !! throws. A missing "bundle_search"
        // defaults to false.
        docType = intent?.getParcelableExtra<DocType>("bundle_doc")!!
        viewModel.search.value = intent?.getBooleanExtra("bundle_search", false)!!
        arrayTabFragment = arrayListOf(
            documentListTab(0),
            documentListTab(1),
            documentListTab(2),
            documentListTab(3),
            documentListTab(4),
            documentListTab(5),
            documentListTab(6)
        )

        // This must come first: TabLayoutMediator.attach needs the pager adapter already set, and
        // its callback reads nameTabs.
        onRandomChange()
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab1: TabLayout.Tab, position: Int ->
            tab1.text = nameTabs[position]
        }.attach()

        // The TabLayout's first child is its tab strip, and each child of the strip is one tab
        // view. Each tab gets 3dp side margins and a 6dp top margin.
        for (i in 0 until binding.tabLayout.tabCount) {
            val vgTab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val p = vgTab.layoutParams as MarginLayoutParams
            p.setMargins(TextCompatUtils.dpToPx(this, 3f), TextCompatUtils.dpToPx(this, 6f), TextCompatUtils.dpToPx(this, 3f), 0)
            vgTab.requestLayout()
        }

        // Map the document type to its tab position
        when (docType.id) {
            // IDs 1 and 3 are swapped relative to tab order, so docType.id 3 opens tab 1 (Excels)
            // and id 1 opens tab 2 (Words). An ID outside 0..6 leaves tabIndex unchanged.
            0 -> viewModel.tabIndex.value = 0
            3 -> viewModel.tabIndex.value = 1
            1 -> viewModel.tabIndex.value = 2
            2 -> viewModel.tabIndex.value = 3
            4 -> viewModel.tabIndex.value = 4
            5 -> viewModel.tabIndex.value = 5
            6 -> viewModel.tabIndex.value = 6
        }

        // These are AppCompat SearchView's internal view IDs. initListener needs both fields.
        searchEdit = binding.searchView.findViewById(R.id.search_src_text)
        closeSearchImageView = binding.searchView.findViewById(R.id.search_close_btn)
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSizeNormal))
        searchEdit.setTintColors(R.color.black, R.color.grey)

        nativeAdHelper.loadAd(
            this, binding.listFrame, 1
        )
        initData()
    }

    override fun observeData() {
        viewModel.tabIndex.observe(this) { binding.pager.currentItem = it }
        // Comparing with == true treats a null LiveData value as hidden.
        viewModel.selectionMode.observe(this, LiveDataObserverAdapter(DetailActionHandler(this, 4), 0))
        // Each change to pages redraws every tab instead of only the changed ones.
        viewModel.pages.observe(this) { viewPagerAdapter.notifyDataSetChanged() }
        viewModel.search.observe(this, LiveDataObserverAdapter(DetailActionHandler(this, 0), 0))
        viewModel.files.observe(this, LiveDataObserverAdapter(DetailActionHandler(this, 5), 0))
    }

    private fun onRandomChange() {
        nameTabs = arrayListOf(
            getString(R.string.pdfs),
            getString(R.string.excels),
            getString(R.string.words),
            getString(R.string.powerpoints),
            getString(R.string.txts),
            getString(R.string.archives),
            getString(R.string.apks)
        )
        viewPagerAdapter = TabsPagerAdapter(
            supportFragmentManager,
            lifecycle,
            arrayTabFragment, 1
        )
        // A limit equal to the tab count (7) keeps every tab fragment alive once created.
        binding.pager.offscreenPageLimit = nameTabs.size
        binding.pager.adapter = viewPagerAdapter
    }

    /**
     * color is passed to getColor, so callers must pass a color resource ID, not an ARGB value.
     */
    fun setThemeColor(color: Int) {
        ViewUtils.setNavigationColor(binding.tabFrame, color, 2)
        ViewUtils.setNavigationColor(binding.tabLayout, color, 2)
        // Night mode keeps a fixed status bar color
        window.statusBarColor =
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                getColor(2131100317)
            } else {
                getColor(color)
            }
    }

    override fun onFilterSelected(filter: Filter) {
        val tabController = viewModel
        // The filter work runs in viewModelScope and is cancelled when the view model is cleared.
        tabController.viewModelScope.launch {
            tabController.applyFilter(filter)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMain(event: ChangeMainEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoad(event: FileLoadStateEvent) {
        // onFileLoaded is called inside a Main-thread coroutine, not directly from the EventBus
        // callback.
        CoroutineScope(Dispatchers.Main).launch {
            (DocumentCoroutine(event, this@DetailActivity, null, 0) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /**
     * Files are loaded only while DocumentIndex is empty and storage access is granted. Below API
     * 30 every runtime storage permission must be granted; from API 30 all-files access is
     * required.
     */
    override fun onResume() {
        super.onResume()
        if (DocumentIndex.allFiles.size == 0) {
            val granted = if (Build.VERSION.SDK_INT < 30) {
                FileOpener.storagePermissions.all {
                    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                Environment.isExternalStorageManager()
            }
            if (granted) {
                DocumentIndex.resetIndex()
            }
        }
    }

    override fun onDestroy() {
        // The file objects are shared through DocumentIndex, so selection flags are reset here to
        // keep them from surviving this screen.
        for (file in DocumentIndex.allFiles) {
            (file as com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile).isSelected = false
        }
        super.onDestroy()
    }

    /**
     * Search is closed before the filter. If both are open, the first press closes only search and
     * the second closes the filter.
     */
    override fun onBackPressed() {
        when {
            viewModel.search.value == true -> {
                viewModel.search.value = false
            }

            viewModel.selectionMode.value == true -> {
                viewModel.selectionMode.value = false
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
