/*
 * Shows one document in the viewer base activity and runs its toolbar, pop-up menu, search bar,
 * banner area and prompts. onCreate reads the intent and any saved state, then swaps the passed
 * file for its entry in DocumentIndex. It then calls bindViews, applyThemeAndAds,
 * setupActionButtons and setupClickListeners in that order, because each step uses views or lists
 * that the one before it set up. Loading runs on IO coroutines, started either during setup or
 * when a FileLoadStateEvent arrives through EventBus, which is registered in onCreate and
 * unregistered in onDestroy. Menu and toolbar entries animate one index at a time over two shared
 * lists.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.artifex.sonui.editor.NUIDocViewSPpt
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.Utilities
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.AppContextHolder
import com.zalvifen.fileviewer.documentreader.App

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.dialog.PageRangeCallback
import app.ui.dialog.DismissCallback
import app.ui.dialog.FileActionCallback
import app.ui.dialog.RateAppDialog
import app.ui.dialog.ResultDispatcher
import app.viewer.ViewerBaseActivity
import app.viewer.ToolbarClickListener
import app.viewer.ViewerDelayedTask
import app.viewer.PageAnimationListener
import app.viewer.ToolbarAnimatorListener
import app.viewer.ViewDocumentAnimationListener
import app.coroutines.ViewDocLoadCallback
import app.coroutines.DocumentLoadContinuation
import app.billing.DocumentTaskContinuation
import app.event.FileLoadStateEvent
import app.event.NetworkChangedEvent
import app.bitmap.BitmapFiles
import app.util.text.TextCompatUtils
import util.ViewUtils
import ads.BannerHelper
import app.viewdoc.ViewDocCallback
import app.prefs.PrefsStore
import app.prefs.PrefsUtils
import app.events.PageClosedEvent
import document.files.DocumentIndex

/**
 * Handles the viewer's dialog, password and file-change callbacks itself, so it is passed as the
 * listener in several places.
 */
class ViewDocumentActivity : ViewerBaseActivity(), PageRangeCallback, DismissCallback, Utilities.passwordDialogListener, FileActionCallback {
    lateinit var lnMenu: LinearLayout
    /**
     * Null when the intent carried no file or the file is not in DocumentIndex; the idType checks
     * below then skip.
     */
    @JvmField var currentDocFile: DocFile? = null
    lateinit var btnMenu: AppCompatImageView
    lateinit var layoutContainer: FrameLayout
    lateinit var btnEdit: LinearLayout
    lateinit var tvEdit: TextView
    @JvmField var btnPrint: LinearLayout? = null
    lateinit var tvPrint: TextView
    lateinit var btnFav: LinearLayout
    lateinit var tvFav: TextView
    lateinit var btnShare: LinearLayout
    lateinit var tvShare: TextView
    lateinit var btnSnap: LinearLayout
    lateinit var tvSnap: TextView
    lateinit var btnGotoPage: FrameLayout
    lateinit var btnDelete: FrameLayout
    lateinit var btnSearch: FrameLayout
    lateinit var layoutHeader: ConstraintLayout
    lateinit var ivBack: ImageView
    lateinit var layoutSearch: FrameLayout
    lateinit var btnDone: FrameLayout
    lateinit var btnSetting: FrameLayout
    lateinit var edtSearch: SOEditText
    lateinit var btnClear: ImageView
    lateinit var bannerHelper: BannerHelper
    lateinit var sharedPref: PrefsStore
    lateinit var layoutAds: LinearLayout
    lateinit var layoutShimmer: ShimmerFrameLayout
    lateinit var layoutLoadAd: FrameLayout
    lateinit var toolbar: ConstraintLayout
    lateinit var btnSlideShow: FrameLayout
    lateinit var ivNew: ImageView
    lateinit var frToolbar: FrameLayout
    /**
     * Taken from the intent data; both load paths do nothing while it is null.
     */
    @JvmField var fileUri: Uri? = null
    @JvmField var isFullscreen = false
    /**
     * Cleared once an animation pass runs past the last list entry.
     */
    @JvmField var isAnimating = false
    @JvmField var isPaused = false
    @JvmField var isSearchPending = false
    @JvmField var isDocLoaded = false
    @JvmField var startOpen = false
    @JvmField var isFavorite = false
    var handler: Handler? = null
    @JvmField var colorId: Int = 0
    /**
     * Built in bindViews and pruned in setupActionButtons. The two lists hold the same buttons in
     * opposite order, so entries animate in one order and out in the other.
     */
    @JvmField var menuItems = ArrayList<LinearLayout>()
    @JvmField var toolbarItems = ArrayList<LinearLayout>()
    var isRestored = false
    /**
     * Page read back from saved state; 0 on a fresh start.
     */
    @JvmField var savedPageNumber: Int = 0

    /**
     * Any change to the shown file closes the viewer instead of refreshing it.
     */
    override fun onFileChanged(docFile: DocFile) {
        this@ViewDocumentActivity.focusFinish()
    }

    /** No dialog that the viewer shows reports a dismissal, so there is nothing to do. */
    override fun onDismissed() {}

    /**
     * Back is handled in priority order. In view mode it only brings the toolbar and menu back.
     * With the search bar open it empties the text and then triggers the clear button's listener.
     * Only otherwise does it close the screen.
     */
    override fun onBackPressed() {
        Utilities.hideKeyboard(this@ViewDocumentActivity, this@ViewDocumentActivity.currentFocus)
        val nuiViewC = mNUIView
        if (nuiViewC != null && nuiViewC.nuiView.isViewMode) {
            showToolbarAndMenu()
        } else if (layoutSearch.visibility == View.VISIBLE) {
            if (edtSearch.text.toString() != "") {
                edtSearch.setText("")
            }
            // Reuses the clear button's listener, so search closes the same way as a tap on that
            // button.
            btnClear.callOnClick()
        } else {
            this@ViewDocumentActivity.focusFinish()
        }
    }

    /**
     * Paired with onCreate, which reads both keys back. The page is stored only when the viewer
     * exists; otherwise a restore yields page 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("bundle_fav", isFavorite)
        val nuiViewC = mNUIView
        if (nuiViewC != null) {
            outState.putInt("bundle_page_save", nuiViewC.nuiView.targetPageNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this)
        fileUri = intent.data
        colorId = intent.getIntExtra("color_id", 2131100316)
        currentDocFile = intent.getParcelableExtra("intent_doc_file")
        startOpen = intent.getBooleanExtra("intent_start_open", false)
        // Saved state wins over the intent, so a favourite toggled before a rotation survives it.
        isFavorite = if (savedInstanceState != null)
            savedInstanceState.getBoolean("bundle_fav")
        else
            intent.getBooleanExtra("intent_favorite", false)
        savedPageNumber = if (savedInstanceState != null)
            savedInstanceState.getInt("bundle_page_save")
        else 0
        App.instance.analyticsEnabled = false
        try {
            val layoutTrial = findViewById<LinearLayout>(2131362389)
            val imvWaterMark = findViewById<View>(2131362320)
            // checkNotNull throws when a view is absent. That drops to the catch and skips all
            // remaining setup in this block.
            checkNotNull(layoutTrial)
            ViewUtils.gone(layoutTrial)
            checkNotNull(imvWaterMark)
            ViewUtils.gone(imvWaterMark)
            val docFile = currentDocFile
            if (docFile != null) {
                // Replace the passed file with the indexed one, or null if it is not indexed
                currentDocFile = null
                for (fileCheck in DocumentIndex.allFiles as ArrayList<DocFile>) {
                    if (fileCheck.file == docFile.file) {
                        currentDocFile = fileCheck
                        break
                    }
                }
                setTypeDoc(docFile.idType)
            }
            // Found before bindViews, because bindViews styles ivBack and applyThemeAndAds colours
            // the toolbar.
            toolbar = findViewById(2131363176)
            ivBack = findViewById(2131362442)
            bindViews()
            applyThemeAndAds()
            setupActionButtons()
            setupClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindViews() {
        btnMenu = findViewById(2131362033)
        layoutContainer = findViewById(2131362998)
        btnEdit = findViewById(2131362025)
        tvEdit = findViewById(2131363120)
        btnPrint = findViewById(2131361997)
        tvPrint = findViewById(2131363206)
        btnFav = findViewById(2131362026)
        tvFav = findViewById(2131363123)
        btnShare = findViewById(2131362046)
        tvShare = findViewById(2131363131)
        btnSnap = findViewById(2131362047)
        tvSnap = findViewById(2131363134)
        btnGotoPage = findViewById(2131362029)
        btnDelete = findViewById(2131362023)
        btnSearch = findViewById(2131362044)
        layoutHeader = findViewById(2131363176)
        layoutSearch = findViewById(2131362537)
        btnDone = findViewById(2131362024)
        btnSetting = findViewById(2131362045)
        edtSearch = findViewById(2131362987)
        btnClear = findViewById(2131362985)
        layoutAds = findViewById(2131362595)
        layoutShimmer = findViewById(2131362539)
        layoutLoadAd = findViewById(2131362528)
        frToolbar = findViewById(2131362349)
        lnMenu = findViewById(2131362529)
        ivNew = findViewById(2131362491)
        // Built here so setupActionButtons can remove entries from lists that already exist.
        menuItems = arrayListOf(btnEdit, btnFav, btnShare, btnSnap)
        toolbarItems = arrayListOf(btnSnap, btnShare, btnFav, btnEdit)
        ViewUtils.setupIcon(ivBack)
        // When the viewer is not yet set, the search button keeps its layout default visibility.
        val nuiViewC = mNUIView
        if (nuiViewC != null) {
            if (!nuiViewC.fileImage && !mNUIView.xmlFile) {
                ViewUtils.visible(btnSearch)
            } else {
                ViewUtils.gone(btnSearch)
            }
        }
    }

    /**
     * Animates the toolbar entry at index out and hands the index and keepToolbar to the animation
     * listener. Once index reaches the list size, the menu button icon is reset and isAnimating is
     * cleared. If the view is not in view mode and keepToolbar is false, the toolbar also fades to
     * transparent. With an empty list nothing happens and isAnimating keeps its value. Example:
     * with four entries, indexes 0 to 3 each animate one button, and index 4 runs the finishing
     * step.
     */
    fun animateToolbarItem(index: Int = 0, keepToolbar: Boolean = true) {
        ViewUtils.gone(ivNew)
        val animation = AnimationUtils.loadAnimation(this, R.anim.viewer_menu_out)
        if (toolbarItems.isNotEmpty()) {
            if (index < toolbarItems.size) {
                toolbarItems[index].clearAnimation()
                toolbarItems[index].animation = animation
                ViewUtils.invisible(toolbarItems[index])
                animation.setAnimationListener(PageAnimationListener(this, index, keepToolbar))
                return
            }
            btnMenu.setImageResource(2131231181)
            btnMenu.setBackgroundResource(2131230892)
            isAnimating = false
            if (!mNUIView.nuiView.isViewMode && !keepToolbar) {
                frToolbar.animate().alpha(0.0f).setListener(ToolbarAnimatorListener(this, 0))
            }
        }
    }

    /**
     * Both fades run for 1000 ms to full opacity, each with a separate ToolbarAnimatorListener
     * code.
     */
    fun showToolbarAndMenu() {
        frToolbar.animate().setDuration(1000L).alpha(1.0f).setListener(ToolbarAnimatorListener(this, 1))
        lnMenu.animate().setDuration(1000L).alpha(1.0f).setListener(ToolbarAnimatorListener(this, 2))
    }

    /**
     * Mirror of animateToolbarItem for the menu list. Entries are made visible as they animate in.
     * Past the last index, the menu button gets its other icon and isAnimating is cleared. An
     * empty list leaves everything unchanged.
     */
    fun animateMenuEntry(index: Int) {
        ViewUtils.gone(ivNew)
        val animation = AnimationUtils.loadAnimation(this, R.anim.viewer_menu_in)
        if (menuItems.isNotEmpty()) {
            if (index < menuItems.size) {
                menuItems[index].clearAnimation()
                menuItems[index].animation = animation
                ViewUtils.visible(menuItems[index])
                animation.setAnimationListener(ViewDocumentAnimationListener(this, index))
                return
            }
            btnMenu.setImageResource(2131231190)
            btnMenu.setBackgroundResource(2131230893)
            isAnimating = false
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val currentDoc1 = currentDocFile
            // The notice is hidden on every resume for files with idType 2, so it stays hidden
            // after returning; any failure here is ignored.
            if (currentDoc1 != null && currentDoc1.idType == 2) {
                val tvNotice = findViewById<LinearLayout>(2131362358)
                checkNotNull(tvNotice)
                ViewUtils.gone(tvNotice)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the banner, colours the status bar, toolbar and search bar for the current night mode,
     * and hides go-to-page for idType 6.
     */
    fun applyThemeAndAds() {
        try {
            bannerHelper.loadAds(layoutAds, layoutShimmer)
        } catch (e: Exception) {
            ViewUtils.gone(layoutLoadAd)
        }
        val isDarkMode =
            resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (isDarkMode) {
            val colorPrimary = getColor(2131100317)
            window.statusBarColor = colorPrimary
            toolbar.setBackgroundColor(colorPrimary)
        }
        run {
            val uri = fileUri
            // With no indexed file but a uri, the file is loaded on an IO coroutine; otherwise a
            // delayed viewer task is posted to the UI thread.
            if (currentDocFile == null && uri != null) {
                CoroutineScope(Dispatchers.IO).launch(block = DocumentLoadContinuation(this, uri, null, 6))
            } else {
                runOnUiThread(ViewerDelayedTask(this, 1))
            }
        }
        val searchRoot = layoutSearch
        val nightMode =
            resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        // Dark mode uses a fixed colour. Light mode uses colorId from the intent, which falls back
        // to a default when the extra is absent.
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            try {
                val layoutBg = searchRoot.findViewById<LinearLayout>(2131362988)
                val layoutInput = searchRoot.findViewById<LinearLayout>(2131362977)
                val edtSearchField = searchRoot.findViewById<SOEditText>(2131362987)
                layoutBg.setBackgroundColor(getColor(2131100317))
                layoutInput.backgroundTintList = getColorStateList(2131099798)
                edtSearchField.backgroundTintList = getColorStateList(2131099798)
                edtSearchField.setTextColor(getColorStateList(2131100866))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val layoutBg = searchRoot.findViewById<LinearLayout>(2131362988)
                val layoutInput = searchRoot.findViewById<LinearLayout>(2131362977)
                val edtSearchField = searchRoot.findViewById<SOEditText>(2131362987)
                layoutBg.setBackgroundColor(getColor(colorId))
                layoutInput.backgroundTintList = getColorStateList(2131099878)
                edtSearchField.backgroundTintList = getColorStateList(2131099878)
                edtSearchField.setTextColor(getColorStateList(2131099880))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val docFile = currentDocFile
        if (docFile != null && docFile.idType == 6) {
            ViewUtils.gone(btnGotoPage)
        }
    }

    /**
     * Must run after bindViews, since it prunes menuItems and toolbarItems. Edit is dropped for
     * idType 5, 6 or 3, or when the viewer reports the other view kind. When startOpen is set,
     * favourite is dropped too. Removing a missing entry is a no-op, so both rules can apply
     * together.
     */
    fun setupActionButtons() {
        val docFile2 = currentDocFile
        if (docFile2 != null) {
            if (docFile2.idType == 5 || docFile2.idType == 6 || docFile2.idType == 3 || mNUIView.nuiView != null && mNUIView.isOtherNuiView) {
                menuItems.remove(btnEdit)
                toolbarItems.remove(btnEdit)
            }
        }
        if (startOpen) {
            menuItems.remove(btnEdit)
            menuItems.remove(btnFav)
            toolbarItems.remove(btnEdit)
            toolbarItems.remove(btnFav)
        }
        // If the index has already reached load state 2, loading starts now; otherwise onLoaded
        // starts it when the event arrives.
        if (DocumentIndex.loadState == 2) {
            loadDocumentIfNeeded()
        }
        // One listener class serves every button, told apart by the number passed along with this
        // activity.
        btnMenu.setOnClickListener(ToolbarClickListener(this, 12))
        btnFav.isActivated = isFavorite
        btnFav.setOnClickListener(ToolbarClickListener(this, 0))
        btnEdit.setOnClickListener(ToolbarClickListener(this, 1))
        btnPrint?.setOnClickListener(ToolbarClickListener(this, 2))
        btnShare.setOnClickListener(ToolbarClickListener(this, 3))
        btnSnap.setOnClickListener(ToolbarClickListener(this, 4))
    }

    /**
     * Also attaches the two viewer callbacks, so it assumes mNUIView and its view exist. A missing
     * one throws into the catch in onCreate.
     */
    fun setupClickListeners() {
        ivBack.setOnClickListener(ToolbarClickListener(this, 5))
        btnGotoPage.setOnClickListener(ToolbarClickListener(this, 6))
        btnDelete.setOnClickListener(ToolbarClickListener(this, 7))
        btnSearch.setOnClickListener(ToolbarClickListener(this, 8))
        btnDone.setOnClickListener(ToolbarClickListener(this, 9))
        btnSetting.setOnClickListener(ToolbarClickListener(this, 10))
        btnClear.setOnClickListener(ToolbarClickListener(this, 11))
        val docFile = currentDocFile
        // Only idType 4 files get the slideshow button.
        if (docFile != null && docFile.idType == 4) {
            setupSlideShow()
        }
        mNUIView.nuiView.setViewDocLoad(ViewDocLoadCallback(14, this))
        mNUIView.nuiView.setViewDocCall(ViewDocCallback(17, this))
    }

    fun setupSlideShow() {
        btnSlideShow = findViewById(2131362012)
        ViewUtils.visible(btnSlideShow)
        ViewUtils.setOnClick(btnSlideShow, ResultDispatcher(2, this) as (View) -> Unit)
    }

    /**
     * Both outcomes of the password dialog show the same message.
     */
    override fun onOK(password: String?) {
        TextCompatUtils.showToast(this, 2131951937)
    }

    override fun onCancel() {
        TextCompatUtils.showToast(this, 2131951937)
    }

    /**
     * Delivered on the main thread when the file index reports a load state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(event: FileLoadStateEvent) {
        loadDocumentIfNeeded()
    }

    /**
     * isDocLoaded blocks repeated launches, but this method never sets it. A null uri skips
     * loading.
     */
    fun loadDocumentIfNeeded() {
        if (!isDocLoaded) {
            val uri = fileUri
            if (uri != null) {
                CoroutineScope(Dispatchers.IO).launch { DocumentTaskContinuation(1, this@ViewDocumentActivity, uri).invoke(this) }
            }
        }
    }

    /**
     * After a slideshow closes, the screen is held in portrait and a delayed viewer task runs two
     * seconds later. The viewer then jumps to the page the slideshow ended on.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlideEvent(event: PageClosedEvent) {
        requestedOrientation = 1
        val newHandler = Handler(Looper.getMainLooper())
        // Kept in a field so onDestroy can drop the pending task if the screen closes first.
        handler = newHandler
        newHandler.postDelayed(ViewerDelayedTask(this, 0), 2000L)
        val nuiViewC = mNUIView
        if (nuiViewC != null) {
            nuiViewC.gotoPage(event.pageNumber)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removing every callback keeps the delayed task from running against a destroyed
        // activity.
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun onSlideshowClicked(viewDocumentActivity: ViewDocumentActivity, it: View) {
            val nuiViewC = viewDocumentActivity.mNUIView
            if (nuiViewC != null && nuiViewC.nuiView is NUIDocViewSPpt) {
                val nuiView = viewDocumentActivity.mNUIView.nuiView
                (nuiView as NUIDocViewSPpt).onClickSlideshow()
            }
        }

        // Counts viewed files, then offers the lifetime subscription once a day or the rate dialog
        @JvmStatic
        fun checkViewPrompts(viewDocumentActivity: ViewDocumentActivity) {
            // Premium users skip all counting and prompts.
            if (!viewDocumentActivity.sharedPref.isPremium) {
                val sharedPref = viewDocumentActivity.sharedPref
                val viewFileCount = sharedPref.preferences.getLong("view_file_count", 0L)
                PrefsUtils.putLong(sharedPref.preferences, "view_file_count", viewFileCount + 1L)
                // The count is read back after the write, so it holds the new value. Example: a
                // stored 2 becomes 3, which is odd. The rate dialog is then eligible if it was
                // never shown, or at least 86400000 ms (one day) have passed since show_rate_time,
                // and rate_app is not set. Even counts are never eligible.
                val viewFileCount2 = viewDocumentActivity.sharedPref.preferences.getLong("view_file_count", 0L)
                val shouldShowRateApp = if (viewFileCount2 > 0L && viewFileCount2 % 2L == 1L) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val showRateTime = viewDocumentActivity.sharedPref.preferences.getLong("show_rate_time", 0L)
                    (showRateTime == 0L || currentTimeMillis >= showRateTime + 86400000) &&
                        !viewDocumentActivity.sharedPref.preferences.getBoolean("rate_app", false)
                } else {
                    false
                }
                // Above 4 views, for example at 5, the subscription check runs. If there is a
                // connection and the stored date_current differs from today's formatted date, the
                // count resets to 1, today's date is saved and the subscription screen opens. The
                // return then skips the rate dialog, so at most one prompt shows per call.
                if (viewDocumentActivity.sharedPref.preferences.getLong("view_file_count", 0L) > 4L) {
                    val connMgr =
                        AppContextHolder.getContext().getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connMgr.activeNetworkInfo
                    if (I1_2.k != null) {
                        val z1 = networkInfo != null && networkInfo.isConnectedOrConnecting
                        EventBus.getDefault().post(NetworkChangedEvent(z1))
                    }
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting &&
                        PrefsUtils.getString(viewDocumentActivity.sharedPref.preferences, "date_current") != BitmapFiles.formatCurrentDate()
                    ) {
                        PrefsUtils.putLong(viewDocumentActivity.sharedPref.preferences, "view_file_count", 1L)
                        PrefsUtils.putString(viewDocumentActivity.sharedPref.preferences, "date_current", BitmapFiles.formatCurrentDate())
                        viewDocumentActivity.startActivity(
                            Intent(
                                viewDocumentActivity,
                                LifeTimeSubscriptionActivity::class.java
                            )
                        )
                        return
                    }
                }
                // Reached only when the subscription screen was not opened during this call.
                if (shouldShowRateApp) {
                    TextCompatUtils.showFragmentIfAllowed(viewDocumentActivity, RateAppDialog())
                }
            }
        }
    }
}
