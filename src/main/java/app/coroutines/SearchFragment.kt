/*
 * Hosts a seven-tab document pager with a search field and sends search, filter and confirm
 * actions to a SortViewModel. initViews builds the tabs, finds the search field's inner views and
 * starts an ad load. setupListeners then wires clicks, paging and query input, and
 * observeViewModel feeds four view model states back into the screen. Work runs as coroutines on
 * IO, on Main or in the view model's scope, and two EventBus handlers run on the main thread.
 */
package app.coroutines

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.binding.MainBinding
import app.ui.dialog.DialogConfirmCallback
import app.ui.dialog.FilterChangeListener as FilterListener
import app.event.FileLoadStateEvent
import app.event.ChangeMainEvent as MainChangedEvent
import app.model.FileFilter2
import app.ads3.AdLoader
import app.prefs.PrefsStore
import adapter.TabsPagerAdapter
import document.files.DocTypes
import app.sort.SortViewModel
import app.docs.list.DocumentListFragment as TabFragment
import androidx.viewpager2.widget.MarginPageTransformer
import util.ViewUtils
import app.util.text.TextCompatUtils
import utils.setTintColors
import search.FilterCoroutine

class SearchFragment : InjectedBindingFragment<MainBinding>(),
	DialogConfirmCallback, FilterListener {
	private var searchOpen = true
	lateinit var searchAdapter: PrefsStore
	/**
	 * Must be assigned before initViews, which calls loadAd on it.
	 */
	lateinit var nativeAdHelper: AdLoader
	private val usesNativeAds = true
	override fun getBinding(): Any = MainBinding.inflate(layoutInflater)
	lateinit var nameTabs: ArrayList<String>
	lateinit var viewPagerAdapter: TabsPagerAdapter
	lateinit var arrayTabFragment: ArrayList<TabFragment>
	/**
	 * Found inside searchView during initViews, and setupListeners reads closeSearchImageView, so
	 * initViews has to run first.
	 */
	lateinit var closeSearchImageView: ImageView
	lateinit var searchEdit: EditText
	
	private val activityLazy = lazy(SearchFragmentProviders(this, 1))
	
	private val viewModelDelegate = createViewModelLazy(
		SortViewModel::class,
		{ requireActivity().viewModelStore },
		{ requireActivity().defaultViewModelProviderFactory }
	)
	
	override fun onConfirm() {
		// When searchState holds null nothing is launched; otherwise its value goes to
		// SearchCoroutine on IO in a scope of its own that the fragment's lifecycle doesn't
		// cancel.
		getViewModel().selectedFiles.value?.run {
			CoroutineScope(Dispatchers.IO).launch(
				block = FilterCoroutine(getViewModel(), this, null, 1)
			)
		}
	}
	
	override fun setupListeners() {
		ViewUtils.observe(requireBinding().headerFrame) { HomeStateHandler(this, 4).invoke(it) }
		
		requireBinding().refreshLayout.setOnRefreshListener(TabAndPermissionHandler(this))
		
		ViewUtils.observe(requireBinding().cardView) { HomeStateHandler(this, 5).invoke(it) }
		
		closeSearchImageView.setOnClickListener(SearchClearClickListener(this, 0))
		
		requireBinding().searchFrame.setOnClickListener(SearchClearClickListener(this, 1))
		requireBinding().contentLayout.setOnClickListener(NoOpClickListener())
		
		requireBinding().bannerFrame.setOnClickListener { SearchFragmentProviders(this, 0).invoke() }
		
		requireBinding().pager.registerOnPageChangeCallback(PageChangeDispatcher(1, this))
		
		requireBinding().searchView.setOnQueryTextListener(SearchQueryListener(0, this))
	}
	
	override fun initialize(savedInstanceState: Bundle?) {
		// The !! requires arguments to be set; if bundle_search is missing, false is stored.
		getViewModel().searchMode.value = arguments?.getBoolean("bundle_search", false)!!
		
		ViewUtils.setNavigationColor(requireBinding().root, 2131100866, 2)
		
		// Same order as nameTabs and the positions in applyFilterForTab, so index n labels, shows
		// and colors one tab.
		arrayTabFragment = arrayListOf(
			documentListTab(0),
			documentListTab(1),
			documentListTab(2),
			documentListTab(3),
			documentListTab(4),
			documentListTab(5),
			documentListTab(6)
		)
		
		nameTabs = arrayListOf(
			getString(2131951660),
			getString(2131952045),
			getString(2131952596),
			getString(2131951788),
			getString(2131952567),
			getString(2131952560),
			getString(2131952126)
		)
		viewPagerAdapter = TabsPagerAdapter(
			childFragmentManager,
			lifecycle,
			arrayTabFragment,
			1
		)
		
		requireBinding().pager.setPageTransformer(MarginPageTransformer(0))
		// With seven tabs the limit is 7, so every page stays created while paging.
		requireBinding().pager.offscreenPageLimit = nameTabs.size
		requireBinding().pager.adapter = viewPagerAdapter
		// The adapter is already set, which TabLayoutMediator.attach requires; attach also creates
		// the tabs the loop below counts.
		TabLayoutMediator(requireBinding().tabLayout, requireBinding().pager,
			TabAndPermissionHandler(this)).attach()
		// Space the tabs inside the tab strip
		for (i in 0 until requireBinding().tabLayout.tabCount) {
			// Child 0 of the TabLayout is the strip holding one view per tab; margins are 3dp at
			// the sides, 6dp on top and none below.
			val tabNative = requireBinding().tabLayout.getChildAt(0) as ViewGroup
			val tabL = tabNative.getChildAt(i)
			val l = tabL.layoutParams as ViewGroup.MarginLayoutParams
			l.setMargins(
				TextCompatUtils.dpToPx(getMainActivity(), 3.0f),
				TextCompatUtils.dpToPx(getMainActivity(), 6.0f),
				TextCompatUtils.dpToPx(getMainActivity(), 3.0f),
				0
			)
			tabL.requestLayout()
		}
		
		searchEdit = requireBinding().searchView.findViewById(R.id.search_src_text)
		closeSearchImageView = requireBinding().searchView.findViewById(R.id.search_close_btn)
		searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166710))

		searchEdit.setTintColors(
			2131099686,
			2131100559
		)
		nativeAdHelper.loadAd(getMainActivity(),
			requireBinding().listFrame, 1)
	}
	
	override fun onFilterSelected(filter: FileFilter2) {
		with(getViewModel()) {
			// Runs in viewModelScope, so this work is cancelled when the view model is cleared.
			viewModelScope.launch(
				block = DocumentCoroutine(this, filter, null, 10) as suspend CoroutineScope.() -> Unit
			)
		}
	}
	
	override fun usesEventBus() = usesNativeAds
	
	
	/**
	 * Positions 0 to 6 map to DocTypes ids in tab order, so position 1 passes DocTypes.PDF.id()
	 * on; null or any other value changes nothing.
	 */
	fun applyFilterForTab(it: Int?) {
		when (it) {
			0 -> {
				applyThemeColor(DocTypes.UNKNOWN.colorBackgroundId)
			}
			1 -> {
				applyThemeColor(DocTypes.PDF.colorBackgroundId)
			}
			2 -> {
				applyThemeColor(DocTypes.WORD.colorBackgroundId)
			}
			3 -> {
				applyThemeColor(DocTypes.SPREADSHEET.colorBackgroundId)
			}
			4 -> {
				applyThemeColor(DocTypes.PRESENTATION.colorBackgroundId)
			}
			5 -> {
				applyThemeColor(DocTypes.TEXT.colorBackgroundId)
			}
			6 -> {
				applyThemeColor(DocTypes.IMAGE.colorBackgroundId)
			}
		}
	}
	
	fun getMainActivity() = activityLazy.value as MainDocumentActivity
	fun getViewModel() = viewModelDelegate.value as SortViewModel
	/**
	 * i is used as a color resource id for both tab views and, outside night mode, for the status
	 * bar; with uiMode 0x21, masking with 0x30 gives 0x20, which is 32, so night mode applies.
	 */
	fun applyThemeColor(i: Int) {
		ViewUtils.setNavigationColor(requireBinding().tabFrame, i, 2)
		ViewUtils.setNavigationColor(requireBinding().tabLayout, i, 2)
		// Night mode keeps a fixed status bar color
		getMainActivity().window.statusBarColor =
			if ((resources.configuration.uiMode and 0x30) == 32) getMainActivity().getColor(2131100317) else getMainActivity().getColor(
				i
			)
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeMain(event: MainChangedEvent) {
		throw NullPointerException()
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onLoad(event: FileLoadStateEvent) {
		// The event is passed to DocumentCoroutine in a new Main scope that isn't bound to the
		// fragment.
		CoroutineScope(Dispatchers.Main).launch(
			block = DocumentCoroutine(event, this, null, 1) as suspend CoroutineScope.() -> Unit
		)
	}
	
	override fun observeData() {
		// Each state's observer is bound to the fragment's lifecycle and wraps a
		// SearchFragmentActions chosen by index.
		getViewModel().sortOption.observe(this, LiveDataObserverAdapter(HomeStateHandler(this, 0), 1))
		getViewModel().selectMode.observe(this, LiveDataObserverAdapter(HomeStateHandler(this, 1), 1))
		getViewModel().selectedFiles.observe(this, LiveDataObserverAdapter(HomeStateHandler(this, 2), 1))
		getViewModel().searchMode.observe(this, LiveDataObserverAdapter(HomeStateHandler(this, 3), 1))
	}
}
