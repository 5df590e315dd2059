/*
 * Started on the IO dispatcher when the editor saves into a location the user picked (kind 0).
 * The document itself is written by the SDK and copied into the picked uri by SaveCallback, so
 * this body has nothing left to do.
 */
package app.edit

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveCoroutine(
    private val uri: Uri,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
