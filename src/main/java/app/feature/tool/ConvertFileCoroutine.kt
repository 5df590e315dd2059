/*
 * Finishes a conversion tool run. It records the outcome with ConvertTracker, resets view model
 * state, and then either shows an error message or copies the produced outputFile into a folder
 * chosen by tool. After the copy it rebuilds DocumentIndex and either opens the copy for editing
 * or shows a compression result dialog. Two overloads follow the same steps, one for
 * ToolFileActivity and one for DialogFragmentHost; they differ only in how dialogs are shown and
 * how openUriForEditing reaches an activity. The copy's location sits in a Ref.ObjectRef, which is
 * handed to ShareFileCoroutine on Dispatchers.IO as the last step.
 */
package app.feature.tool

import android.net.Uri
import android.os.Environment
import androidx.core.os.bundleOf
import app.document.getFileSizeMb
import app.extension.activity.openUriForEditing
import app.extension.activity.showFragmentSafely
import app.extension.fragment.showFragment
import app.model.PdfTool
import app.storage.createOutputFile
import app.storage.documentsDir
import app.storage.ensureDirectory
import app.storage.textDir
import app.tracking.ConvertTracker
import app.ui.dialog.CompressResultFragment
import app.ui.dialog.MessageFragment
import com.zalvifen.fileviewer.documentreader.R
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity
import document.files.DocTypes
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType
import document.files.DocumentIndex
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConvertFileCoroutine(
    activity: ToolFileActivity,
    isSuccess: Boolean,
) {
    activity.apply {
        // Tracking is skipped when fileInfo is null. The success path below still needs fileInfo,
        // because it reads path with !!.
        viewModel.currentDoc?.let {
            ConvertTracker.statusConvert(it.idType, viewModel.getToolFile().type.name, isSuccess)
        }
        // Reset happens before any branch, so it covers success, failure and the compress-fail
        // early return alike.
        viewModel.resetState()
        if (isSuccess && viewModel.outputFile != null) {
            if (viewModel.getToolFile().type == PdfTool.PDF_COMPRESS) {
                val outputSize = viewModel.outputFile!!.getFileSizeMb()
                // Compression counts as failed when the output is larger or measures 0 MB. For
                // example, 4.2 MB in and 4.5 MB out shows txt_compress_fail, and nothing is
                // copied, indexed or shared.
                if (outputSize > viewModel.originalSize || outputSize == 0f) {
                    val message = getString(R.string.txt_compress_fail)
                    val messDialog = MessageFragment().apply {
                        arguments = bundleOf("bundle_mess" to message)
                    }
                    showFragmentSafely(messDialog)
                    // return@apply leaves the apply block, which is the whole function body, so
                    // the function ends here.
                    return@apply
                }
            }
            // A mutable holder whose element is assigned inside this apply and later read for
            // opening, for the result dialog and for sharing.
            val newFile = Ref.ObjectRef<File?>().apply {
                // The name comes from the source path and the extension from outputFile. For
                // example, /x/report.docx converted into out.pdf gives fileName report and
                // fileType pdf.
                val fileName = File(viewModel.currentDoc?.path!!).nameWithoutExtension
                val fileType = viewModel.outputFile!!.extension
                // TXT goes to textDir, compress and file-to-PDF go to documentsDir, and Word goes
                // to 43Converted/WordFiles under external storage, which ensureDirectory creates
                // first. Any other tool leaves element null.
                element = when (viewModel.getToolFile().type) {
                    PdfTool.PDF_TO_TXT -> {
                        textDir().createOutputFile(fileName, fileType)
                    }

                    PdfTool.PDF_COMPRESS -> {
                        documentsDir().createOutputFile(fileName, fileType)
                    }

                    PdfTool.FILE_TO_PDF -> {
                        documentsDir().createOutputFile(fileName, fileType)
                    }

                    PdfTool.PDF_TO_WORD -> {
                        val wordDir = File(
                            Environment.getExternalStorageDirectory(),
                            "43Converted/WordFiles"
                        )
                        wordDir.ensureDirectory()
                        wordDir.createOutputFile(fileName, fileType)
                    }

                    else -> null
                }
                // Requires one of the four tools above, since element!! needs a target. overwrite
                // = true replaces any existing file at that target.
                viewModel.outputFile!!.copyTo(element!!, overwrite = true)
            }
            // rebuild runs only after the copy exists on disk.
            DocumentIndex.resetIndex()

            // Every DocTypes entry whose extensions include the output extension assigns themeRes,
            // so the last match wins. With no match, themeRes keeps its earlier value.
            (DocTypes.ALL_TYPES as ArrayList<DocType>).forEach {
                if (it.extensionFile.contains(viewModel.outputFile?.extension)) {
                    themeRes = it.colorBackgroundId
                }
            }
            // All tools except compress open the copy for editing with that theme. Compress
            // instead shows CompressResultFragment with the new uri, the source info and both
            // sizes.
            if (viewModel.getToolFile().type != PdfTool.PDF_COMPRESS) {
                openUriForEditing(
                    uri = Uri.fromFile(newFile.element),
                    themeRes = themeRes
                )
            } else {
                // newSize is measured on outputFile rather than on the copy. copyTo wrote the same
                // bytes, so the two sizes match.
                val newSize = viewModel.outputFile?.getFileSizeMb()
                val uri = Uri.fromFile(newFile.element)
                val origin = viewModel.currentDoc!!
                val originSize = viewModel.originalSize
                val dialog = CompressResultFragment().apply {
                    arguments = bundleOf(
                        "uri_new_file" to uri,
                        "file_origin" to origin,
                        "size_file_origin" to originSize,
                        "size_file_compressed" to newSize
                    )
                }
                showFragmentSafely(dialog)
            }
            // Sharing runs last and on Dispatchers.IO, after the editor launch or the result
            // dialog has been started on the calling context.
            withContext(Dispatchers.IO) { ShareFileCoroutine(newFile) }
        } else {
            val message = getString(R.string.error_fail)
            val messDialog = MessageFragment().apply {
                arguments =
                    bundleOf("bundle_mess" to message)
            }
            showFragmentSafely(messDialog)
        }
    }
}

/**
 * Same flow for a DialogFragmentHost. Dialogs go through showFragment, and editing opens through
 * requireActivity().
 */
suspend fun ConvertFileCoroutine(
    host: DialogFragmentHost,
    isSuccess: Boolean,
) {
    host.apply {
        viewModel.currentDoc?.let {
            ConvertTracker.statusConvert(it.idType, viewModel.getToolFile().type.name, isSuccess)
        }
        viewModel.resetState()
        if (isSuccess && viewModel.outputFile != null) {
            if (viewModel.getToolFile().type == PdfTool.PDF_COMPRESS) {
                val outputSize = viewModel.outputFile!!.getFileSizeMb()
                // Same rule as the activity overload: output bigger than originalSize, or 0f,
                // shows txt_compress_fail and stops before any copy.
                if (outputSize > viewModel.originalSize || outputSize == 0f) {
                    val message = getString(R.string.txt_compress_fail)
                    val messDialog = MessageFragment().apply {
                        arguments = bundleOf("bundle_mess" to message)
                    }
                    showFragment(messDialog)
                    return@apply
                }
            }
            val newFile = Ref.ObjectRef<File?>().apply {
                val fileName = File(viewModel.currentDoc?.path!!).nameWithoutExtension
                val fileType = viewModel.outputFile!!.extension
                element = when (viewModel.getToolFile().type) {
                    PdfTool.PDF_TO_TXT -> {
                        textDir().createOutputFile(fileName, fileType)
                    }

                    PdfTool.PDF_COMPRESS -> {
                        documentsDir().createOutputFile(fileName, fileType)
                    }

                    PdfTool.FILE_TO_PDF -> {
                        documentsDir().createOutputFile(fileName, fileType)
                    }

                    PdfTool.PDF_TO_WORD -> {
                        val wordDir = File(
                            Environment.getExternalStorageDirectory(),
                            "43Converted/WordFiles"
                        )
                        wordDir.ensureDirectory()
                        wordDir.createOutputFile(fileName, fileType)
                    }

                    else -> null
                }
                // The copy target must exist for the tools listed. An unlisted tool leaves element
                // null, and element!! throws.
                viewModel.outputFile!!.copyTo(element!!, overwrite = true)
            }
            DocumentIndex.resetIndex()

            (DocTypes.ALL_TYPES as ArrayList<DocType>).forEach {
                if (it.extensionFile.contains(viewModel.outputFile?.extension)) {
                    themeRes = it.colorBackgroundId
                }
            }
            if (viewModel.getToolFile().type != PdfTool.PDF_COMPRESS) {
                // openUriForEditing is an activity extension, so the host reaches it through
                // requireActivity().
                requireActivity().openUriForEditing(
                    uri = Uri.fromFile(newFile.element),
                    themeRes = themeRes
                )
            } else {
                val newSize = viewModel.outputFile?.getFileSizeMb()
                val uri = Uri.fromFile(newFile.element)
                val origin = viewModel.currentDoc!!
                val originSize = viewModel.originalSize
                val dialog = CompressResultFragment().apply {
                    arguments = bundleOf(
                        "uri_new_file" to uri,
                        "file_origin" to origin,
                        "size_file_origin" to originSize,
                        "size_file_compressed" to newSize
                    )
                }
                showFragment(dialog)
            }
            // The name lookup and SaveAsEvent run on IO after the dialog or editor has been
            // started.
            withContext(Dispatchers.IO) {
                ShareFileCoroutine(newFile)
            }
        } else {
            val message = getString(R.string.error_fail)
            val messDialog = MessageFragment().apply {
                arguments =
                    bundleOf("bundle_mess" to message)
            }
            showFragment(messDialog)
        }
    }
}
