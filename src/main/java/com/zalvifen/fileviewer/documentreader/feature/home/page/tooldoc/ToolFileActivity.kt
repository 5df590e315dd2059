/*
 * Hosts a two-page tool screen for one document: it reads a DocFile from the launching intent,
 * hands it to DocConvertViewModel to load, and fills a header with the file's icon and name above
 * a ViewPager2 that switches between a tool menu and a folder list. Conversion starts from either
 * convert button, from OfferActionCallback.onConfirm or from a ConvertEvent, and every path ends
 * in startConversion. startConversion picks an export call by the view model's tool type; other
 * tools first need a network connection and a stored token before runTool. The component manager
 * is built lazily under a lock and supplies the saved-state holder kept in convertHelper.
 * onDestroy releases the view model and deletes its converted output before the base teardown runs.
 */
package com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc

import app.coroutines.ContextListener
import app.coroutines.PageChangeDispatcher

import app.docs.list.TaskRunner

import app.ui.dialog.InfoDialog
import app.ui.dialog.OfferActionCallback

import adapter.TabsPagerAdapter

import util.ViewUtils

import app.folders.FolderListFragment

import app.filesearch.ToolMenuFragment

import consent.ConsentRequest

import app.convert.DocConvertViewModel
import app.feature.tool.ConvertFileCoroutine
import app.feature.tool.ToolFileCallback

import app.injection.SavedStateHandleHolder
import helpers.DocSelectCallback

import androidx.viewbinding.ViewBindings
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.artifex.sonui.editor.Utilities
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.AppContextHolder

import app.injection.ComponentManager

import dagger.hilt.internal.GeneratedComponentManager

import events.ConvertEvent
import app.event.NetworkChangedEvent

import config.AppConstants

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.base2.BindingActivity
import app.base2.BindingFragment

import app.model.PdfTool

import app.util.text.TextCompatUtils

import kotlin.io.deleteRecursively

import app.prefs.PrefsStore
import document.files.DocumentIndex

import app.ui.binding.ToolFileBinding

/**
 * Uses injected preferences for the premium and token checks, and acts as the offer dialog's
 * callback: confirming clicks the convert button, cancelling shows the reward flow.
 */
class ToolFileActivity : BindingActivity<ToolFileBinding>(), OfferActionCallback,
    GeneratedComponentManager<Any?> {

    @Inject
    lateinit var sharedPref: PrefsStore
    lateinit var viewPagerAdapter: TabsPagerAdapter
    lateinit var rewardHelper: ConsentRequest
    /**
     * Stays null unless onCreate finds an application that implements GeneratedComponentManager;
     * cleanupOnDestroy clears its target.
     */
    var convertHelper: SavedStateHandleHolder? = null
    lateinit var arrayTabFragment: ArrayList<BindingFragment<*>>

    /**
     * Volatile so a thread that skips the lock in getComponentManager still sees a fully built
     * instance.
     */
    @Volatile @JvmField
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * Registered in init so the listener is in place before the activity's context becomes
     * available.
     */
    init {
        addOnContextAvailableListener(ContextListener(this, 6))
    }

    var themeRes = 2131100316
    val viewModel: DocConvertViewModel by viewModels()

    /**
     * Both colours stay 0 until initialize chooses them by night mode; updateTextColors then
     * applies them to the two tab labels.
     */
    @JvmField var textColorNormal = 0
    @JvmField var textColorSelected = 0
    /**
     * Set to true only when the intent carries a DocFile.
     */
    var hasFile = false

    override fun usesEventBus(): Boolean = true

    /**
     * Wraps the default factory instead of replacing it, so view models the wrapper does not
     * handle still come from the base factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory
        = viewmodels.ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory())


    override fun generatedComponent(): Any? {
        return getComponentManager().generatedComponent()
    }

    /**
     * Order matters: the view model is released and its converted output deleted before
     * cleanupOnDestroy runs the base onDestroy. A failed delete is only printed, so teardown still
     * finishes.
     */
    override fun onDestroy() {
        viewModel.cancelConvert()

        try {
            viewModel.outputFile?.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cleanupOnDestroy()
    }

    /**
     * Runs on the main thread, so an event posted from any thread can touch views in
     * startConversion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleConvert(event: ConvertEvent) {
        startConversion()
    }

    /**
     * Double-checked creation: the first null test skips the lock once an instance exists, and the
     * second, inside the lock, stops two racing threads from each building one.
     */
    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Looks up each required child in a fixed order. Before each lookup, missingId is set to that
     * view's id, so a null result leaves the block early and the thrown message names the exact
     * view that was absent. Some views are only checked for presence and are not passed to the
     * binding.
     */
    override fun inflateBinding(): ToolFileBinding {
        val view = layoutInflater.inflate(2131558428, null, false)
        // Id of the first required child view that is missing
        var missingId = 2131362019
        run bind@{
            val bottomButton = ViewBindings.findChildViewById(view, 2131362019) as FrameLayout? ?: return@bind
            missingId = 2131362176
            val convertButton = ViewBindings.findChildViewById(view, 2131362176) as ConstraintLayout? ?: return@bind
            missingId = 2131362342
            val frameContainer = ViewBindings.findChildViewById(view, 2131362342) as FrameLayout? ?: return@bind
            missingId = 2131362376
            ViewBindings.findChildViewById(view, 2131362376) as Guideline? ?: return@bind
            missingId = 2131362422
            ViewBindings.findChildViewById(view, 2131362422) as ImageView? ?: return@bind
            missingId = 2131362474
            ViewBindings.findChildViewById(view, 2131362474) as ImageView? ?: return@bind
            missingId = 2131362476
            val backToolButton = ViewBindings.findChildViewById(view, 2131362476) as AppCompatImageView? ?: return@bind
            missingId = 2131362499
            val iconImage = ViewBindings.findChildViewById(view, 2131362499) as ImageView? ?: return@bind
            missingId = 2131362486
            val doneButton = ViewBindings.findChildViewById(view, 2131362486) as ImageView? ?: return@bind
            missingId = 2131362545
            val headerView = ViewBindings.findChildViewById(view, 2131362545) as LinearLayout? ?: return@bind
            missingId = 2131362584
            val progressView = ViewBindings.findChildViewById(view, 2131362584) as LinearLayout? ?: return@bind
            missingId = 2131363259
            val fileNameText = ViewBindings.findChildViewById(view, 2131363259) as TextView? ?: return@bind
            missingId = 2131363236
            val normalText = ViewBindings.findChildViewById(view, 2131363236) as TextView? ?: return@bind
            missingId = 2131363237
            val selectedText = ViewBindings.findChildViewById(view, 2131363237) as TextView? ?: return@bind
            missingId = 2131363251
            ViewBindings.findChildViewById(view, 2131363251) as TextView? ?: return@bind
            missingId = 2131363312
            val vl1 = ViewBindings.findChildViewById<android.view.View>(view, 2131363312) ?: return@bind
            missingId = 2131363313
            val vl2 = ViewBindings.findChildViewById<android.view.View>(view, 2131363313) ?: return@bind
            missingId = 2131363317
            val pager = ViewBindings.findChildViewById(view, 2131363317) as ViewPager2? ?: return@bind
            return ToolFileBinding(
                view as ConstraintLayout,
                bottomButton, convertButton, frameContainer, backToolButton, iconImage,
                doneButton, headerView, progressView, fileNameText, normalText,
                selectedText, vl1, vl2, pager
            )
        }
        // Reached only when a lookup returned null, because a complete lookup returns from inside
        // the block.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initialize(savedInstanceState: Bundle?) {

        val docCallback = DocSelectCallback(22, this)
        rewardHelper = ConsentRequest(this, docCallback)
        ViewUtils.setupIcon(binding.backToolButton)

        // Masks uiMode down to its night bits, so only an explicit night setting takes the dark
        // branch. Both branches use the same selected colour.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            window.statusBarColor = getColor(R.color.tool_primary_dark)
            binding.headerView.setBackgroundColor(getColor(R.color.tool_primary_dark))

            textColorNormal = getColor(R.color.tool_tab_normal_dark)
            textColorSelected = getColor(R.color.tool_tab_selected)
        } else {
            window.statusBarColor = getColor(R.color.tool_primary_light)
            binding.headerView.setBackgroundColor(getColor(R.color.tool_primary_light))
            textColorNormal = getColor(R.color.tool_tab_normal_light)
            textColorSelected = getColor(R.color.tool_tab_selected)
        }

        // A restored instance whose DocumentIndex has no files resets the index and finishes.
        if (savedInstanceState != null && DocumentIndex.allFiles.isEmpty()) {
            DocumentIndex.resetIndex()
            finish()
        }

        // A missing extra leaves selectedDoc null, which hides the progress view and starts no
        // load.
        viewModel.selectedDoc = intent.getParcelableExtra<DocFile>("bundle_doc_file")
        val docFile = viewModel.selectedDoc
        if (docFile != null) {
            hasFile = true
            ViewUtils.show(binding.progressView)

            // iconSource is turned into an Int and used as a resource id; a null source keeps the
            // layout's default icon.
            docFile.iconSource?.let { binding.iconImage.setImageResource(it.toInt()) }
            binding.fileNameText.text = docFile.fileName

            viewModel.selectDocument(docFile, DocSelectCallback(this, 1, docFile))
        } else {
            ViewUtils.gone(binding.progressView)
        }


        // List order fixes the page indices: tool menu at 0 and folder list at 1, the values the
        // tab clicks pass to setCurrentItem.
        arrayTabFragment = arrayListOf<BindingFragment<*>>(ToolMenuFragment(), FolderListFragment())

        viewPagerAdapter = TabsPagerAdapter(
            supportFragmentManager,
            lifecycle, arrayTabFragment, 0
        )

        binding.pager.adapter = viewPagerAdapter

        // Starts with the first indicator shown and the second hidden, to match page 0.
        updateTextColors()
    }

    /**
     * Always marks the first tab as current. It does not read the pager's position.
     */
    fun updateTextColors() {
        ViewUtils.show(binding.vl1)
        ViewUtils.invisible(binding.vl2)

        binding.selectedText.setTextColor(textColorNormal)
        binding.normalText.setTextColor(textColorSelected)
    }

    override fun setupListeners() {
        // Convert button
        ViewUtils.setOnClick(binding.convertButton) { startConversion() }

        // Normal tab
        binding.normalText.setOnClickListener {
            // Smooth-scrolls to page 0, the tool menu.
            binding.pager.setCurrentItem(0, true)
        }

        // Selected tab
        binding.selectedText.setOnClickListener {
            binding.pager.setCurrentItem(1, true)
        }

        // ViewPager page change
        binding.pager.registerOnPageChangeCallback(PageChangeDispatcher(4, this))

        // Done button
        ViewUtils.setOnClick(binding.doneButton) { finish() }

        // Bottom convert button
        ViewUtils.setOnClick(binding.bottomButton) { startConversion() }
    }

    /**
     * The keyboard is hidden first. Example: PDF_TO_TXT calls exportToText only. A type outside
     * the three cases, with a connection but an empty token, calls fetchToken and returns without
     * running the tool. With a token it calls runTool, and with no connection it shows InfoDialog.
     */
    fun startConversion() {
        Utilities.hideKeyboard(this)

        val conversionType = viewModel.getToolFile().type
        when (conversionType) {
            PdfTool.PDF_TO_IMAGE -> {
                viewModel.exportPageImages(ToolFileCallback(this, 0))
            }

            PdfTool.PDF_TO_TXT -> {
                viewModel.exportToText(ToolFileCallback(this, 6))
            }

            PdfTool.ZIP_FILES -> {
                viewModel.zipFiles(ToolFileCallback(this, 4))
            }

            else -> {
                val systemService = AppContextHolder.getContext().getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = systemService.activeNetworkInfo
                // The connection test always runs, but the NetworkChangedEvent is posted only when
                // I1_2.k is non-null.
                if (I1_2.k != null) {
                    val connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                    EventBus.getDefault().post(NetworkChangedEvent(connected))
                }
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    // An empty token starts a token fetch and returns, so this call does not reach
                    // runTool.
                    if (sharedPref.getToken().isEmpty()) {
                        AppConstants.fetchToken(TaskRunner(6, this))
                        return
                    }
                    viewModel.convert(this@ToolFileActivity, ToolFileCallback(this, 6))
                    return
                }
                // Reached only when there is no active or connecting network.
                TextCompatUtils.showFragmentSafely(this@ToolFileActivity, InfoDialog())
            }
        }
    }

    /**
     * Each backEvent emission calls the base class's onBackPressed directly.
     */
    override fun observeData() {
        val backEvent = viewModel.backEvent
        backEvent.observe(this) {
            super@ToolFileActivity.onBackPressed()
        }
        // The loading state shows and closes the progress dialog.
        viewModel.loading.observe(this) { ToolFileCallback(this, 2).invoke(it) }
    }


    public override fun onResume() {
        super.onResume()

        // Premium users have the convert button hidden. Nothing in this class shows it again, so
        // it stays hidden after premium is set.
        if (sharedPref.isPremium()) {
            ViewUtils.gone(binding.convertButton)
        }
    }


    /**
     * Clicking programmatically goes through the same handler as a user tap, which calls
     * startConversion.
     */
    override fun onConfirm() {
        binding.convertButton.performClick()
    }

    override fun onCancel() {
        // Marks the view model as converting before the reward helper is shown.
        viewModel.converting = true
        rewardHelper.show()
    }

    fun loadFileInfo(isRefresh: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            ConvertFileCoroutine(this@ToolFileActivity, isRefresh)
        }
    }

    /**
     * The base class's onDestroy runs here, after the work in the overridden onDestroy, and only
     * then is the helper's target cleared.
     */
    fun cleanupOnDestroy() {
        super.onDestroy()
        if (convertHelper != null) {
            convertHelper?.target = null
        }
    }

    /**
     * super.onCreate runs first. The holder is fetched only when the application implements
     * GeneratedComponentManager, and its target is set to the default creation extras only when
     * the holder reports isReleased.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = this.application
        if (app is GeneratedComponentManager<*>) {

            val holder = getComponentManager().getDelegate()

            val helper = holder
            convertHelper = helper
            if (helper.isReleased) {
                helper.target = defaultViewModelCreationExtras
            }
        }
    }
}
