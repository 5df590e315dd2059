/*
 * Told by the SDK when the editor's document has been written to path (result 0 is success); on
 * the main thread it copies that file into the uri the user picked. A plain save (DEFAULT_MODE)
 * keeps the editor open; a text document saved as PDF (FROM_EDIT_TXT) closes it afterwards.
 */
package app.edit

import android.net.Uri
import com.artifex.solib.SODocSaveListener
import com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity

class SaveCallback(
    private val activity: EditDocumentActivity,
    private val path: String,
    private val uri: Uri,
    private val mode: Int,
) : SODocSaveListener {
    override fun onComplete(result: Int, errorCode: Int) {
        activity.runOnUiThread {
            if (mode == EditDocumentActivity.FROM_EDIT_TXT) {
                EditDocumentActivity.copySavedFileAndFinish(activity, path, uri, result)
            } else {
                EditDocumentActivity.copySavedFile(activity, path, uri, result)
            }
        }
    }
}
