/*
 * Shows a read-only details dialog for one document. The binding is built by hand from an inflated
 * layout. initialize reads the DocFile passed under "arg_doc_file" and fills the name, size,
 * extension, path and two date fields. Apart from name and icon, those values come from a
 * java.io.File built on the document's path. observeData only wires the OK button to close the
 * dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.system.Os
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.base2.BindingDialogFragment
import app.ui.binding.FileDetailsBinding
import app.util.text.FormatUtils
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

class FileDetailsFragment : BindingDialogFragment<FileDetailsBinding>() {

    // Binds the inflated layout; fails with the name of the first missing view
    override fun getBinding() = lazyBinding

    private val lazyBinding: FileDetailsBinding by lazy {
        val view: View = layoutInflater.inflate(2131558466, null, false)
        // id always holds the ID of the view about to be looked up, so when a lookup returns null
        // the exception below reports that view's resource name.
        var id = 2131362036
        val okButton = ViewBindings.findChildViewById<FrameLayout>(view, 2131362036)
        if (okButton != null) {
            id = 2131362440
            val icon = ViewBindings.findChildViewById<RoundedImageView>(view, 2131362440)
            if (icon != null) {
                // The layout root must be a FrameLayout, or this cast throws; the same root fills
                // two slots of the binding's constructor.
                val root = view as FrameLayout
                id = 2131363118
                val modified = ViewBindings.findChildViewById<TextView>(view, 2131363118)
                if (modified != null) {
                    id = 2131363122
                    val type = ViewBindings.findChildViewById<TextView>(view, 2131363122)
                    if (type != null) {
                        id = 2131363126
                        val accessed = ViewBindings.findChildViewById<TextView>(view, 2131363126)
                        if (accessed != null) {
                            id = 2131363127
                            val name = ViewBindings.findChildViewById<TextView>(view, 2131363127)
                            if (name != null) {
                                id = 2131363128
                                val path = ViewBindings.findChildViewById<TextView>(view, 2131363128)
                                if (path != null) {
                                    id = 2131363133
                                    val size = ViewBindings.findChildViewById<TextView>(view, 2131363133)
                                    if (size != null) {
                                        return@lazy FileDetailsBinding(
                                            root, okButton, icon, root, modified, type, accessed,
                                            name, path, size
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved numeric id
        // into its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeData() {
        // OK calls close with interfere and reopen both true.
        binding.okButton.setOnClickListener { dismiss() }
    }

    override fun setupListeners() {}

    override fun initialize(savedInstanceState: Bundle?) {
        // arguments must hold a DocFile under this key; if arguments is null or the key is
        // missing, the cast throws.
        val docFile = arguments?.get("arg_doc_file") as DocFile
        // File.length() and lastModified() return 0 for a path that does not exist, so the size
        // and dates then show zero values instead of failing.
        val f = File(docFile.file)
        // iconSource is optional; when it is null the icon keeps whatever the layout sets.
        docFile.iconSource?.let { binding.icon.setImageResource(it) }
        binding.name.text = docFile.fileName
        // formatFileSize gives a localized readable size, e.g. 1536 bytes shows as about 1.5 kB.
        binding.size.text =
                Formatter.formatFileSize(context, f.length())
        binding.type.text = f.extension
        binding.path.text = f.path
        binding.modified.text =
                FormatUtils.formatDate(f.lastModified())
        binding.accessed.text =
                FormatUtils.formatDate(runCatching { Os.stat(f.path).st_atime * 1000L }.getOrDefault(0L))
    }
}
