/*
 * Hosts a seven-tab document pager with a search field and sends search, filter and confirm
 * actions to a SortViewModel. initViews builds the tabs, finds the search field's inner views and
 * starts an ad load. setupListeners then wires clicks, paging and query input, and
 * observeViewModel feeds four view model states back into the screen. Work runs as coroutines on
 * IO, on Main or in the view model's scope, and two EventBus handlers run on the main thread.
 */
package app.coroutines

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.binding.MainBinding
import app.ui.dialog.DialogConfirmCallback
import dialogs.FilterListener
import app.event.FileLoadStateEvent
import events.MainChangedEvent
import app.model.FileFilter2
import app.ads3.AdLoader
import prefs.PrefsStore
import adapters.TabsPagerAdapter
import document.files.DocTypes
import viewmodel.SortViewModel
import tabs.TabFragment
import transform.TransformerHolder
import utils.observe
import utils.tint
import utils.setTintColors
import dimens.dpToPx

class SearchFragment : BindingFragment<MainBinding>(),
	DialogConfirmCallback, FilterListener {
	private var searchOpen = true
	lateinit var searchAdapter: PrefsStore
	/**
	 * Must be assigned before initViews, which calls loadAd on it.
	 */
	lateinit var nativeAdHelper: AdLoader
	private val usesNativeAds = true
	override fun createViewBinding() = MainBinding.inflate(layoutInflater)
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
	
	private val viewModelDelegate = z1_2.j(
		this,
		SortViewModel::class,
		ViewModelOwnerProducers(this, 0),
		ViewModelOwnerProducers(this, 1),
		ViewModelOwnerProducers(this, 2)
	)
	
	override fun onConfirm() {
		// When searchState holds null nothing is launched; otherwise its value goes to
		// SearchCoroutine on IO in a scope of its own that the fragment's lifecycle doesn't
		// cancel.
		getViewModel().searchState.value?.run {
			CoroutineScope(Dispatchers.IO).launch(
				block = SearchCoroutine(this, this@SearchFragment, null, 1)
			)
		}
	}
	
	override fun setupListeners() {
		requireBinding().backButton.observe(SearchFragmentActions(this, 4))
		
		requireBinding().refreshLayout.refreshListener = NavigationHandler(this)
		
		requireBinding().searchButton.observe(SearchFragmentActions(this, 5))
		
		closeSearchImageView.setOnClickListener(SearchClickListener(this, 0))
		
		requireBinding().searchFrame.setOnClickListener(SearchClickListener(this, 1))
		requireBinding().searchOverlay.setOnClickListener(InterceptClickListener())
		
		setOnViewClick(requireBinding().bannerFrame, SearchFragmentProviders(this, 0))
		
		requireBinding().pager.registerOnPageChangeCallback(PageChangeDispatcher(1, this))
		
		requireBinding().searchView.setOnQueryTextListener(SearchQueryListener(0, this))
	}
	
	override fun initViews(savedInstanceState: Bundle?) {
		// The !! requires arguments to be set; if bundle_search is missing, false is stored.
		getViewModel().searchVisibility.value = arguments?.getBoolean("bundle_search", false)!!
		
		requireBinding().root.tint(2131100866, 2)
		
		// Same order as nameTabs and the positions in applyFilterForTab, so index n labels, shows
		// and colors one tab.
		arrayTabFragment = arrayListOf(
			z1_2.C(0),
			z1_2.C(1),
			z1_2.C(2),
			z1_2.C(3),
			z1_2.C(4),
			z1_2.C(5),
			z1_2.C(6)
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
		
		requireBinding().pager.setPageTransformer(TransformerHolder(18))
		// With seven tabs the limit is 7, so every page stays created while paging.
		requireBinding().pager.offscreenPageLimit = nameTabs.size
		requireBinding().pager.adapter = viewPagerAdapter
		// The adapter is already set, which TabLayoutMediator.attach requires; attach also creates
		// the tabs the loop below counts.
		TabLayoutMediator(requireBinding().tabLayout, requireBinding().pager,
			NavigationHandler(this)).attach()
		// Space the tabs inside the tab strip
		for (i in 0 until requireBinding().tabLayout.tabCount) {
			// Child 0 of the TabLayout is the strip holding one view per tab; margins are 3dp at
			// the sides, 6dp on top and none below.
			val tabNative = requireBinding().tabLayout.getChildAt(0) as ViewGroup
			val tabL = tabNative.getChildAt(i)
			val l = tabL.layoutParams as ViewGroup.MarginLayoutParams
			l.setMargins(
				getMainActivity().dpToPx(3.0f),
				getMainActivity().dpToPx(6.0f),
				getMainActivity().dpToPx(3.0f),
				0
			)
			tabL.requestLayout()
		}
		
		searchEdit = requireBinding().searchView.findViewById(R.id.search_src_text)
		closeSearchImageView = requireBinding().searchView.findViewById(R.id.search_close_btn)
		searchEdit.setTextSize(resources.getDimension(2131166710))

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
				block = SearchCoroutine(this, filter, null, 17)
			)
		}
	}
	
	override fun usesEventBus() = usesNativeAds
	
	
	/**
	 * Positions 0 to 6 map to DocTypes ids in tab order, so position 1 passes DocTypes.PDF.id()
	 * on; null or any other value changes nothing.
	 */
	private fun applyFilterForTab(it: Int?) {
		when (it) {
			0 -> {
				applyThemeColor(DocTypes.ALL_TYPES.id())
			}
			1 -> {
				applyThemeColor(DocTypes.PDF.id())
			}
			2 -> {
				applyThemeColor(DocTypes.SPREADSHEET.id())
			}
			3 -> {
				applyThemeColor(DocTypes.PRESENTATION.id())
			}
			4 -> {
				applyThemeColor(DocTypes.ALL_FILES.id())
			}
			5 -> {
				applyThemeColor(DocTypes.OTHER_FILES.id())
			}
			6 -> {
				applyThemeColor(DocTypes.DOWNLOADS.id())
			}
		}
	}
	
	private fun getMainActivity() = activityLazy.value as MainDocumentActivity
	private fun getViewModel() = viewModelDelegate.value as SortViewModel
	/**
	 * i is used as a color resource id for both tab views and, outside night mode, for the status
	 * bar; with uiMode 0x21, masking with 0x30 gives 0x20, which is 32, so night mode applies.
	 */
	private fun applyThemeColor(i: Int) {
		requireBinding().tabFrame.tint(i, 2)
		requireBinding().tabLayout.tint(i, 2)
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
			block = DocumentCoroutine(event, this, null, 1)
		)
	}
	
	override fun observeViewModel() {
		// Each state's observer is bound to the fragment's lifecycle and wraps a
		// SearchFragmentActions chosen by index.
		getViewModel().recentState.observe(this, ObserverAdapter(SearchFragmentActions(this, 0), 1))
		getViewModel().allState.observe(this, ObserverAdapter(SearchFragmentActions(this, 1), 1))
		getViewModel().searchState.observe(this, ObserverAdapter(SearchFragmentActions(this, 2), 1))
		getViewModel().searchVisibility.observe(this, ObserverAdapter(SearchFragmentActions(this, 3), 1))
	}
}
