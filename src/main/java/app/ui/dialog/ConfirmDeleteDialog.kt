/*
 * Asks the user to confirm deleting one DocFile and reports the result. Confirm runs a
 * DeleteFileTask. The dialog learns that the task finished only through a RemoveFileEvent on the
 * default EventBus, which it joins in initialize and leaves in onDismiss. The event handler
 * notifies the FileActionCallback found in onAttach, shows a message and closes.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base2.BindingDialogFragment
import app.event.RemoveFileEvent
import app.ui.binding.ConfirmCountBinding
import util.FragmentUtils
import com.zalvifen.fileviewer.documentreader.manipulation.R
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmDeleteDialog : BindingDialogFragment<ConfirmCountBinding>() {
    override fun getBinding() = lazyBinding

    private val lazyBinding: ConfirmCountBinding by lazy { ConfirmCountBinding.inflate(layoutInflater) }

    /**
     * Set in onAttach from the parent fragment first, else from the activity; stays null if
     * neither implements FileActionCallback, and the notification is then skipped.
     */
    var listener: FileActionCallback? = null

    override fun observeData() {
        binding.btnCancel.setOnClickListener { dismiss() }
        // docFile is lateinit and is assigned in initialize, so the confirm click relies on
        // initialize having run.
        binding.btnConfirm.setOnClickListener { DeleteFileTask(requireContext(), lifecycleScope)(docFile) }
    }

    override fun setupListeners() {}

    lateinit var docFile: DocFile

    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        this.docFile = arguments?.get("arg_doc_file") as DocFile
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: RemoveFileEvent) {
        listener?.onFileChanged(docFile)
        FragmentUtils.showMessage(R.string.fileRemoved, this)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            parentFragment is FileActionCallback -> listener = parentFragment as FileActionCallback
            activity is FileActionCallback -> listener = activity as FileActionCallback
        }
    }
}
