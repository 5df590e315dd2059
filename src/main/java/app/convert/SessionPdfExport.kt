/*
 * The last step of a document-to-PDF conversion through the document SDK: the opened session's
 * document is exported as a PDF at path, which becomes the view model's output file; the callback
 * gets whether the export worked.
 */
package app.convert

import com.artifex.sonui.editor.SODocSession
import java.io.File

internal fun convertSessionToPdf(session: SODocSession, path: String, viewModel: DocConvertViewModel,
  callback: (Any?) -> Unit) {
  session.doc.b(path, false) { result, _ ->
    viewModel.outputFile = File(path)
    callback(result == 0)
  }
}
