/*
 * Looks up the name of the file held in newFile through DocumentIndex and passes it in a
 * SaveAsEvent to d_2.b().e.
 */
package app.feature.tool

import Pa.d_2
import android.net.Uri
import app.export.SaveAsEvent
import document.files.DocumentIndex
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun ShareFileCoroutine(newFile: Ref.ObjectRef<File?>) {
    val uri = Uri.fromFile(newFile.element)
    val result = DocumentIndex.getFileName(uri)
    d_2.b().e(SaveAsEvent(result))
}
