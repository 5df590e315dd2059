/*
 * The rename that RenameDialog runs on its DocFile: the file is renamed in its own folder, then
 * DocumentCoroutine case 17 moves the document's index entry, favourite and recent rows to the
 * new path on the IO dispatcher. A name that is already taken, or a rename the file system
 * refuses, changes nothing.
 */
package app.ui.dialog

import app.coroutines.DocumentCoroutine
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

fun DocFile.renameTo(newName: String): Boolean {
    val from = File(path)
    val to = File(from.parentFile, newName)
    if (to.exists() || !from.renameTo(to)) return false
    @Suppress("UNCHECKED_CAST")
    val update = DocumentCoroutine(this, to, null, 17) as suspend CoroutineScope.() -> Unit
    CoroutineScope(Dispatchers.IO).launch(block = update)
    return true
}
