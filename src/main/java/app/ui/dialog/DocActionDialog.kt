/*
 * Confirms deleting one DocFile and gets the result through a FileDeletedCallback handed to
 * DeleteFileTask, with no EventBus involved. When the callback runs, the dialog tells the
 * FileSelectionListener picked in onAttach about the item at the stored adapter position, passing
 * true. It then closes.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ConfirmCountBinding
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

class DocActionDialog : BaseHiltFragment<ConfirmCountBinding>() {
    override fun getBinding() = ConfirmCountBinding.inflate(layoutInflater)

    @JvmField var listener: FileSelectionListener? = null
    lateinit var docFile: DocFile
    /**
     * Read from "position_adapter" in initialize and set to 0 when that key is absent; it stays
     * null only when there are no arguments.
     */
    @JvmField var position: Int? = null

    override fun observeData() {
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setOnClickListener {
            DeleteFileTask(requireContext(), lifecycleScope)(docFile,
                object : FileDeletedCallback {
                    // paths is not inspected; any call counts as the deletion of this dialog's
                    // file.
                    override fun onFileDeleted(paths: List<String>) {
                        listener?.onFileSelected(true, position!!)
                        dismiss()
                    }
                })
        }
    }

    override fun setupListeners() {}

    override fun initialize(savedInstanceState: Bundle?) {
        this.docFile = arguments?.get("arg_doc_file") as DocFile
        position = arguments?.getInt("position_adapter", 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            parentFragment is FileSelectionListener -> listener =
                parentFragment as FileSelectionListener
            activity is FileSelectionListener -> listener = activity as FileSelectionListener
        }
    }
}
