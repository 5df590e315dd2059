/*
 * The tools tab of the home screen (MainDocumentActivity's third page, tag "f2"): the tool menu and
 * the output folders in a two-page pager under two tab titles, the same screen as ToolFileActivity
 * without a document of its own. It shares the activity's DocConvertViewModel with the tool pages,
 * starts a chosen tool the way ToolFileActivity does, with ToolFileHostCallback for the results,
 * and answers the reward dialog (OfferActionCallback): confirm, a free use while the day's count
 * lasts, goes on to the file search as a paid user's tap does, cancel shows the rewarded ad. The
 * file search's action (SearchEvent) runs the tool, and a free user's run uses up one of the count.
 */
package app.feature.tool

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import adapter.TabsPagerAdapter
import app.base2.BindingFragment
import app.convert.DocConvertViewModel
import app.coroutines.PageChangeDispatcher
import app.docs.list.TaskRunner
import app.event.NetworkChangedEvent
import app.event.SearchEvent
import app.extension.fragment.showFragment
import app.filesearch.FileSearchFragment
import app.filesearch.ToolMenuFragment
import app.folders.FolderListFragment
import app.model.PdfTool
import app.ui.binding.DialogFragmentBinding
import app.ui.dialog.InfoDialog
import app.ui.dialog.OfferActionCallback
import com.artifex.sonui.editor.Utilities
import com.google.android.gms.internal.measurement.AppContextHolder
import com.google.android.gms.internal.measurement.I1_2
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.R
import config.AppConstants
import consent.ConsentRequest
import helpers.DocSelectCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ExceptionHelper
import util.ViewUtils

class DialogFragmentHost : BindingFragment<DialogFragmentBinding>(), OfferActionCallback {

    val viewModel: DocConvertViewModel by activityViewModels()

    lateinit var rewardHelper: ConsentRequest
    lateinit var viewPagerAdapter: TabsPagerAdapter

    /** Colour resource of the type of the last converted file; opens its copy in that theme. */
    var themeRes = 2131100316

    /** Tab title colours, chosen in initialize by night mode. */
    @JvmField
    var selectedTextColor = 0
    @JvmField
    var unselectedTextColor = 0

    private val views: DialogFragmentBinding
        get() = requireBinding() as DialogFragmentBinding

    override fun getBinding(): Any = DialogFragmentBinding.inflate(layoutInflater)

    override fun usesEventBus(): Boolean = true

    /** The file search's action button: runs the tool on the chosen document(s). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearch(event: SearchEvent) {
        val pref = App.instance.sharedPref
        if (!pref.isPremium()) {
            pref.getUserReward()?.let { it.count = it.count - 1; pref.setUserReward(it) }
        }
        startConversion()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        rewardHelper = ConsentRequest(requireActivity(), DocSelectCallback(22, this))
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            unselectedTextColor = requireContext().getColor(R.color.tool_tab_normal_dark)
        } else {
            unselectedTextColor = requireContext().getColor(R.color.tool_tab_normal_light)
        }
        selectedTextColor = requireContext().getColor(R.color.tool_tab_selected)
        // Page 0 is the tool menu and page 1 the folder list, as in ToolFileActivity.
        viewPagerAdapter = TabsPagerAdapter(childFragmentManager, lifecycle,
            arrayListOf<BindingFragment<*>>(ToolMenuFragment(), FolderListFragment()), 0)
        views.pager.adapter = viewPagerAdapter
        updateVisibility()
    }

    /** Marks the first tab as current. */
    fun updateVisibility() {
        ViewUtils.show(views.vl1)
        ViewUtils.invisible(views.vl2)
        views.titleFirst.setTextColor(selectedTextColor)
        views.titleSecond.setTextColor(unselectedTextColor)
    }

    override fun setupListeners() {
        views.titleFirst.setOnClickListener { views.pager.setCurrentItem(0, true) }
        views.titleSecond.setOnClickListener { views.pager.setCurrentItem(1, true) }
        views.pager.registerOnPageChangeCallback(PageChangeDispatcher(5, this))
    }

    override fun observeData() {
        // The loading state shows and closes the progress dialog.
        viewModel.loading.observe(viewLifecycleOwner) { ToolFileHostCallback(this, 0).invoke(it) }
    }

    /** Runs the chosen tool: the local ones at once, the remote ones when online and a key is set. */
    fun startConversion() {
        Utilities.hideKeyboard(requireActivity())
        when (viewModel.getToolFile().type) {
            PdfTool.PDF_TO_IMAGE -> viewModel.exportPageImages(ToolFileHostCallback(this, 2))
            PdfTool.PDF_TO_TXT -> viewModel.exportToText(ToolFileHostCallback(this, 3))
            PdfTool.ZIP_FILES -> viewModel.zipFiles(ToolFileHostCallback(this, 4))
            else -> {
                val manager = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = manager.activeNetworkInfo
                val connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                if (I1_2.k != null) {
                    EventBus.getDefault().post(NetworkChangedEvent(connected))
                }
                if (!connected) {
                    showFragment(InfoDialog())
                    return
                }
                if (App.instance.sharedPref.getToken().isEmpty()) {
                    AppConstants.fetchToken(TaskRunner(7, this))
                    return
                }
                viewModel.convert(requireActivity(), ToolFileHostCallback(this, 1))
            }
        }
    }

    override fun onConfirm() {
        if ((App.instance.sharedPref.getUserReward()?.count ?: 0) > 0) {
            val search = FileSearchFragment()
            search.arguments = bundleOf("bundle_tool_file" to viewModel.getToolFile())
            ExceptionHelper.addFragment(this, search, 14)
        }
    }

    override fun onCancel() {
        viewModel.converting = true
        rewardHelper.show()
    }

    fun loadFileInfo(isRefresh: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            ConvertFileCoroutine(this@DialogFragmentHost, isRefresh)
        }
    }
}
