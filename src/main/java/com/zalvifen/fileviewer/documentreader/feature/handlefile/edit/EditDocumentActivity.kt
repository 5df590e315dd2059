/*
 * Hosts the document editor on top of AppNUIActivityEx. onCreate reads the file uri, template
 * flag, color and DocFile from the intent, hides the viewer chrome and shows the edit toolbar.
 * Saving goes through saveResultLauncher: it receives a picked document uri and saves the session
 * document to its internal path, or to a .pdf path, for a save mode. It then hands the result to
 * copySavedFile or copySavedFileAndFinish, which stream that file into the picked uri. The
 * activity is registered on the EventBus from onCreate to onDestroy and lazily builds one
 * ComponentManager under a lock.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.edit

import app.edit.ResetOrientationTask
import app.coroutines.ContextListener
import app.ui.dialog.PromoBannerListener
import app.edit.DismissClickListener
import app.ui.dialog.PromoBannerFragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.edit.ButtonClickListener
import app.edit.SaveCallback
import app.edit.SaveCoroutine
import app.edit.TextClickListener
import app.edit.gone
import app.edit.invisible
import app.edit.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.edit.ReleaseCallback
import app.injection.SavedStateHandleHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.artifex.sonui.editor.AppNUIActivityEx
import com.artifex.sonui.editor.NUIDocViewS
import com.artifex.sonui.editor.NUIViewC
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.Utilities
import com.google.android.gms.internal.measurement.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import app.injection.ComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import config.AppConstants
import loading.LoadingDialog
import app.util.text.TextCompatUtils
import viewmodels.ViewModelFactories
import document.files.onFileSaved
import app.events.PageClosedEvent
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditDocumentActivity : AppNUIActivityEx(), HasDefaultViewModelProviderFactory, PromoBannerListener, GeneratedComponentManager<Any> {

    private lateinit var layoutToolbarView: LinearLayout
    private lateinit var layoutToolbarEdit: LinearLayout
    private lateinit var btnUndo: FrameLayout
    private lateinit var btnRedo: FrameLayout
    /**
     * Created only by onSlideEvent; onDestroy clears its pending callbacks.
     */
    private var handler: Handler? = null
    /**
     * Chooses the branch in saveResultLauncher: DEFAULT_MODE saves to the internal path,
     * FROM_EDIT_TXT saves a .pdf beside it. It is public so callers can set it before launching.
     */
    var saveMode = 0
    private var viewModel: SavedStateHandleHolder? = null
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built instance.
     */
    @Volatile
    private var component: ComponentManager? = null
    private val lock = Any()
    var componentReady: Boolean = false

    init {
        // Added in the constructor so the listener runs as soon as a context is available, which
        // is before onCreate.
        addOnContextAvailableListener(ContextListener(this, 3))
    }

    /**
     * Kept as a field initializer because activity result launchers must be registered before the
     * activity is started.
     */
    val saveResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A result without a data uri is ignored.
                val safUri = it.data?.data ?: return@registerForActivityResult
                try {
                    // Keeps read and write access to the picked uri beyond this activity instance,
                    // so the later copy can open it for writing.
                    contentResolver.takePersistableUriPermission(
                        safUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    val session = NUIDocViewS.currentNUIDocView().session
                    // Without an open session there is nothing to save, so the failure toast comes
                    // before any loading dialog is shown.
                    if (session == null) {
                        TextCompatUtils.showToast(this, R.string.save_fail)
                        return@registerForActivityResult
                    }
                    val state = session.fileState
                    dialogLoading.show()
                    CoroutineScope(Dispatchers.IO).launch(block = SaveCoroutine(safUri, null, 0))
                    when (saveMode) {
                        DEFAULT_MODE -> {
                            val path = state.internalPath
                            session.doc.a(path, SaveCallback(this, path, safUri, DEFAULT_MODE))
                        }
                        FROM_EDIT_TXT -> {
                            val filePath = state.internalPath
                            // The target keeps the prefix of internalPath up to the index lastIndexOf
                            // returns for the dot and ends in .pdf, so SaveCallback later copies
                            // that pdf rather than the source file.
                            val pdfPath = state.internalPath.substring(0, filePath.lastIndexOf(".")) + ".pdf"
                           session.doc.b(pdfPath, false, SaveCallback(this, pdfPath, safUri, FROM_EDIT_TXT))
                        }
                    }

                } catch (e: Exception) {
                    AppConstants.reportSaveError()
                    TextCompatUtils.showToast(this, R.string.save_fail)
                    dialogLoading.dismissDialog()
                }
            }
        }
    private val dialogLoading by lazy { LoadingDialog(this) }
    private var fileUri: Uri? = null
    private lateinit var ivBack: ImageView
    private var isTemplate = false
    private var colorId: Int = 0
    private var docFile: DocFile? = null
    private lateinit var toolbar: ConstraintLayout
    private lateinit var layoutMenu: LinearLayout
    private lateinit var layoutAd: FrameLayout

    companion object {
       const val DEFAULT_MODE = 0
        const val FROM_EDIT_TXT = 1

        // Copies the saved document into the picked uri when the save succeeded.
        @JvmStatic
        fun copySavedFile(activity: EditDocumentActivity, path: String, uri: Uri, result: Int) {
            // A result of 0 counts as success; any other value takes the failure path below.
            if (result == 0) {
                // The source is read through a file uri on the internal path and the target is
                // opened in write mode. If either open returns null, the copy, onFileSaved and the
                // success toast are all skipped.
                activity.contentResolver.openInputStream(Uri.fromFile(File(path)))?.buffered()?.use { input ->
                    activity.contentResolver.openFileDescriptor(uri, "w")?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use { output ->
                            input.copyTo(output)
                            onFileSaved()
                            output.close()
                            TextCompatUtils.showToast(activity, R.string.save_success)
                            activity.dialogLoading.dismissDialog()
                        }
                    }
                }
                // Returning here keeps the failure reporting below from running after a success.
                return
            }
            AppConstants.reportSaveError()
            TextCompatUtils.showToast(activity, R.string.save_fail)
            activity.dialogLoading.dismissDialog()
        }

        // Same as copySavedFile, but closes the editor after a successful copy.
        @JvmStatic
        fun copySavedFileAndFinish(activity: EditDocumentActivity, path: String, uri: Uri, result: Int) {
            // Same success rule as copySavedFile. Because focusFinish is called only after the
            // success toast, the editor stays open when the save or copy fails.
            if (result == 0) {
                activity.contentResolver.openInputStream(Uri.fromFile(File(path)))?.buffered()?.use { input ->
                    activity.contentResolver.openFileDescriptor(uri, "w")?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use { output ->
                            input.copyTo(output)
                            onFileSaved()
                            output.close()
                            TextCompatUtils.showToast(activity, R.string.save_success)
                            activity.dialogLoading.dismissDialog()
                            activity.focusFinish()
                        }
                    }
                }
                return
            }
            AppConstants.reportSaveError()
            TextCompatUtils.showToast(activity, R.string.save_fail)
            activity.dialogLoading.dismissDialog()
        }
    }

    /**
     * Finishes the editor, then passes docFile and colorId to TextCompatUtils.openDocFile. With no
     * docFile the activity only finishes.
     */
    fun exitEditor() {
        focusFinish()
        docFile?.let {
            TextCompatUtils.openDocFile(this, it, colorId, 0)

        }
    }

    fun deleteTempFile() {
        // Deletes only for template documents whose uri has a non-empty path, so files opened for
        // ordinary editing are never removed here.
        if (isTemplate && !fileUri?.path.isNullOrEmpty()) {
            File(fileUri?.path!!).delete()
        }
    }

    private fun setupTextClick() {
        // Any lookup or cast failure is swallowed, leaving the back view without its
        // TextClickListener.
        try {
            val backView: AppCompatImageView = findViewById(R.id.v1)
            val editText = findViewById<SOEditText>(R.id.v2)
            backView.setOnClickListener(TextClickListener(editText, 0, this))
        } catch (_: Exception) {
        }
    }

    /**
     * Double-checked locking. The first check skips the lock once the manager exists; the second
     * check, inside the lock, stops two threads from creating separate managers.
     */
    fun componentManager(): ComponentManager {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ComponentManager(this)
                }
            }
        }
        return component!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * super.onCreate runs here. The view model delegate is wired only when the application itself
     * implements GeneratedComponentManager.
     */
    private fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            viewModel = componentManager().getDelegate()
            // Extras are assigned only when the delegate asks for them.
            if (viewModel!!.isReleased()) {
                viewModel!!.target = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Calls super.onDestroy, then clears the delegate's extras so it holds none from this
     * activity.
     */
    private fun releaseComponent() {
        super.onDestroy()
        if (viewModel != null) {
            viewModel!!.target = null
        }
    }

    /**
     * Saves an opened file in place on the NUI view, or asks where to keep a template's new document,
     * and logs an analytics event. Templates log files_create; other documents log an event chosen by idType.
     */
    fun trackSave() {
        val nuiView: NUIViewC? = mNUIView
        if (nuiView != null) {
            if (isTemplate) {
                // A new document is kept where the user picks, through saveResultLauncher.
                val name = File(fileUri?.path.orEmpty()).name
                saveResultLauncher.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(Utilities.getMimeType(name)).putExtra(Intent.EXTRA_TITLE, name))
                AppConstants.eventParams.apply {
                    clear()
                    putBoolean("createFile", true)
                }
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("files_create", AppConstants.eventParams)
            } else {
                nuiView.save(true)
                docFile?.let {
                    val docType = it.idType
                    AppConstants.eventParams.apply {
                        clear()
                        putBoolean("saveFileType", true)
                    }
                    // Example: idType 2 logs files_edit_excel_save, while idType 3 or any other
                    // unlisted value logs files_edit_other_save.
                    val type = when (docType) {
                        1 -> "files_edit_word_save"
                        2 -> "files_edit_excel_save"
                        4 -> "files_edit_ppt_save"
                        else -> "files_edit_other_save"
                    }
                    FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(type, AppConstants.eventParams)
                }
            }
        } else {
            // With no NUI view the save fails, and super.onBackPressed is called directly,
            // skipping this class's unsaved-changes check.
            TextCompatUtils.showToast(this, R.string.save_fail)
            AppConstants.reportSaveError()
            super.onBackPressed()
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onBackPressed() {
        // Hides the keyboard for the focused view first; DEFAULT_MODE is passed as 0, meaning no
        // hide flags.
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, DEFAULT_MODE)
        }
        // Unsaved changes show PromoBannerFragment instead of leaving. Only an unmodified document
        // deletes the template temp file and exits.
        if (isDocModified()) {
            TextCompatUtils.showFragmentIfAllowed(this, PromoBannerFragment())
        } else {
            deleteTempFile()
            exitEditor()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first because it runs super.onCreate before the event bus registration and the
        // view lookups below.
        initComponent(savedInstanceState)
        // Paired with the unregister in onDestroy, so onSlideEvent is delivered only while the
        // activity is alive.
        EventBus.getDefault().register(this)
        fileUri = intent.data
        isTemplate = intent.getBooleanExtra("IS_TEMPLATE", false)
        // Defaults to white when the caller passes no color. The same id tints the status bar and
        // toolbar and is passed on by exitEditor.
        colorId = intent.getIntExtra("color_id", R.color.white)
        docFile = intent.getParcelableExtra("intent_doc_file")
        ivBack = findViewById(R.id.v3)
        toolbar = findViewById(R.id.v4)
        layoutMenu = findViewById(R.id.v5)
        layoutAd = findViewById(R.id.v6)
        layoutToolbarView = findViewById(R.id.v7)
        layoutToolbarEdit = findViewById(R.id.v8)
        btnUndo = findViewById(R.id.v9)
        btnRedo = findViewById(R.id.v10)
        val layoutToolbar = findViewById<View>(R.id.v11)
        layoutToolbar.gone()
        layoutAd.gone()
        // idTypes 1, 2 and 4 also get the text click binding; any other type gets only setTypeDoc.
        docFile?.let {
            setTypeDoc(it.idType)
            val docType = it.idType
            when (docType) {
                1 -> {
                    setupTextClick()
                }
                2 -> {
                    setupTextClick()
                }
                4 -> {
                    setupTextClick()
                }
                else -> Unit
            }
        }
        layoutMenu.gone()
        layoutToolbarView.gone()
        layoutToolbarEdit.visible()
        ivBack.invisible()
        // In night mode a fixed dark color replaces colorId for both the status bar and the
        // toolbar.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            window.statusBarColor = getColor(R.color.black_screen)
            toolbar.setBackgroundColor(getColor(R.color.black_screen))
        } else {
            window.statusBarColor = getColor(colorId)
            toolbar.setBackgroundColor(getColor(colorId))
        }
        ivBack.setOnClickListener(DismissClickListener(12, this))
        val undoButton = findViewById<Button>(R.id.v12)
        // DEFAULT_MODE and FROM_EDIT_TXT serve here only as the 0 and 1 arguments that tell the
        // undo and redo ButtonClickListeners apart.
        btnUndo.setOnClickListener(ButtonClickListener(undoButton, DEFAULT_MODE))
        val redoButton = findViewById<Button>(R.id.v13)
        btnRedo.setOnClickListener(ButtonClickListener(redoButton, FROM_EDIT_TXT))
        mNUIView.nuiView.setViewDocCall(ReleaseCallback(16, this))
    }

    override fun onDestroy() {
        releaseComponent()
        EventBus.getDefault().unregister(this)

        // Drops a pending ResetOrientationTask so it cannot run after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlideEvent(event: PageClosedEvent) {
        // On each PageClosedEvent the screen is locked to portrait, and ResetOrientationTask is
        // posted on the main looper to run 2000 ms later.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(ResetOrientationTask(5, this), 2000)
    }
}
