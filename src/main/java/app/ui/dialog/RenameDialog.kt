/*
 * Lets the user rename one DocFile while keeping a file's extension. initialize registers on the
 * default EventBus, tints the edit field for night or day mode, and reads the DocFile from
 * arguments. It then pre-fills the field with the name minus its extension. observeData wires OK
 * to rename and close, and Cancel to close. Its text watcher enables OK only for non-empty names
 * free of forbidden characters. The EventBus registration lasts until onDismiss.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBindings
import app.event.RenameEvent
import app.ui.binding.RenameBinding
import com.zalvifen.fileviewer.documentreader.manipulation.R
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class RenameDialog : InjectableNoticeBase<RenameBinding>() {

    // Binds the inflated layout; fails with the name of the first missing view
    override fun getBinding() = lazyBinding

    private val lazyBinding: RenameBinding by lazy {
        val view: View = layoutInflater.inflate(2131558465, null, false)
        // id is updated before each lookup, so a failure message names the view that came back
        // null.
        var id = 2131362020
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, 2131362020)
        if (cancelButton != null) {
            id = 2131362036
            val okButton = ViewBindings.findChildViewById<TextView>(view, 2131362036)
            if (okButton != null) {
                id = 2131362262
                val editName = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131362262)
                if (editName != null) {
                    // The root must be a FrameLayout or the cast throws; it fills two slots of the
                    // binding's constructor.
                    val root = view as FrameLayout
                    id = 2131363121
                    val title = ViewBindings.findChildViewById<TextView>(view, 2131363121)
                    if (title != null) {
                        return@lazy RenameBinding(root, cancelButton, okButton, editName, root, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    lateinit var docFile: DocFile

    override fun observeData() {
        binding.okButton.setOnClickListener {
            // Surrounding whitespace is dropped, e.g. "  report " becomes "report"; the !! assumes
            // the field's text is non-null.
            val newFolderName = binding.editName.text!!.trim().toString()
            val file = File(docFile.file)

            when {
                // For a file the old extension is appended again: renaming "notes.txt" with the
                // input "draft" gives "draft.txt".
                file.isFile -> docFile.renameTo(
                    if (file.extension.isEmpty()) newFolderName
                    else "$newFolderName." + file.extension
                )

                // A directory takes the name unchanged; a path that is neither file nor directory
                // is not renamed, yet the dialog still closes below.
                file.isDirectory -> docFile.renameTo(newFolderName)
            }
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.editName.addTextChangedListener(
            // Validity is rechecked on every text change: "a:b" contains a character matched by
            // invalidCharsPattern and disables OK, and so does an empty field.
            InputTextWatcher(1, this)
        )

    }

    override fun setupListeners() {}

    /**
     * Matches one character from the set < > ? / " : | *; a single such character anywhere in the
     * name is enough. As a property initializer, it is set when the dialog is constructed, before
     * the watcher can use it.
     */
    @JvmField val invalidCharsPattern = Regex("[<>?/\":|*]")


    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the comparison
        // ignores the other mode flags.
        val nightModeFlags: Int =
            this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            binding.editName.backgroundTintList = requireContext().getColorStateList(R.color.edit_tint_night)
        } else {
            binding.editName.backgroundTintList = requireContext().getColorStateList(R.color.black)
        }

        this.docFile = arguments?.get("arg_doc_file") as DocFile
        // The adapter position is read but not used here
        arguments?.getInt("position_adapter", 0)
        var dummy: String = ""

        try {
            // Removes only the last extension, so "report.final.pdf" becomes "report.final". With
            // no dot, lastIndexOf returns -1, substring throws, and the catch keeps the whole
            // name.
            dummy = docFile.fileName.substring(
                0,
                docFile.fileName.lastIndexOf(".")
            )
        } catch (e: Exception) {
            dummy = docFile.fileName
        }
        binding.editName.setText(dummy)


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: RenameEvent) {
        throw NullPointerException()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            parentFragment is FolderActionListener -> parentFragment as FolderActionListener
            activity is FolderActionListener -> activity as FolderActionListener
        }
    }

    companion object {
        /**
         * Both branches set the background drawable, text colour and isEnabled together, so the
         * button's look matches whether it can be clicked.
         */
        fun updateButtonState(dialog: RenameDialog, isValid: Boolean) {

            if (isValid) {
                dialog.binding.okButton.setBackgroundResource(R.drawable.rename_button_background_enabled)
                dialog.binding.okButton.setTextColor(
                    dialog.requireContext().getColor(
                        R.color.white
                    )
                )

                dialog.binding.okButton.isEnabled = isValid

            } else {
                dialog.binding.okButton.setBackgroundResource(R.drawable.rename_button_background_disabled)
                dialog.binding.okButton.setTextColor(
                    dialog.requireContext().getColor(
                        R.color.disable_snd_btn
                    )
                )
                dialog.binding.okButton.isEnabled = isValid
            }
        }

    }


}
