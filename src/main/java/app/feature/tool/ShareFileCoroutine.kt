/*
 * Looks up the name of the file held in newFile through DocumentIndex and passes it in a
 * SaveAsEvent to EventBus.
 */
package app.feature.tool

import org.greenrobot.eventbus.EventBus
import android.net.Uri
import app.events.SaveAsEvent
import document.files.DocumentIndex
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun ShareFileCoroutine(newFile: Ref.ObjectRef<File?>) {
    val uri = Uri.fromFile(newFile.element)
    val result = uri.lastPathSegment
    EventBus.getDefault().post(SaveAsEvent(result))
}
