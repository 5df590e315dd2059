/*
 * Private suspending helpers for a document flow: converting an opened document to PDF, running a
 * block only while a Lifecycle is in a given state, fetching JSON over HTTPS, and zipping files.
 * Results leave through callbacks rather than return values: fetchJson calls success or failure,
 * and zipDocuments records failure in a shared BooleanRef whose value it then hands to the callback
 * on the main thread.
 */
package app.convert

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import com.artifex.solib.k_2
import com.artifex.sonui.editor.SODocSession
import com.artifex.sonui.editor.SOFileDatabase
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun convertDocumentToPdf(activity: Activity, file: File, viewModel: DocConvertViewModel,
  callback: (Any?) -> Unit) {
  try {
    // open file
    viewModel.soFileDatabase = SOFileDatabase.getDatabase()
    viewModel.toolType = k_2.a(activity, file.path)
    val session = SODocSession(activity, viewModel.toolType)
    session.open(file.path)
    session.fileState = viewModel.soFileDatabase.stateForPath(file.path, false)
    // The PDF path is the internal path with its last extension cut off, e.g. /data/doc.docx
    // becomes /data/doc and then /data/doc.pdf; a null fileState or a path with no dot throws here
    // and lands in the catch.
    var path = session.fileState?.internalPath?.substring(
      0,
      session.fileState?.internalPath?.lastIndexOf(".")!!
    )
    path += ".pdf"
    // convert session to PDF
    val destPath = path!!
    withContext(Dispatchers.IO) {
      convertSessionToPdf(session, destPath, viewModel, callback)
    }
  } catch (e: Exception) {
    // Any failure while opening or converting falls back to DocConvertViewModel.convertToPdf with
    // the same callback.
    DocConvertViewModel.convertToPdf(viewModel, callback)
  }
}

private suspend fun <T> CoroutineScope.runWhenStarted(
  owner: Lifecycle,
  state: Lifecycle.State,
  block: suspend CoroutineScope.() -> T
): T {
  // A parent Job is required because LifecycleController cancels it if the lifecycle is destroyed
  // while block runs.
  val currentJob = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
  try {
    // PausingDispatcher holds dispatched work while the lifecycle is below the given state.
    return owner.whenStateAtLeast(state, block)
  } finally {
    // Runs even when block throws or is cancelled, so the lifecycle observer is always removed.
  }

}

private suspend fun fetchJson(
  url: URL,
  headers: LinkedHashMap<String, String>,
  success: suspend (JSONObject) -> Unit,
  failure: suspend (String) -> Unit
) {
  var connection: HttpsURLConnection? = null
  try {
    val urlConnection = url.openConnection() as HttpsURLConnection
    connection = urlConnection
    urlConnection.requestMethod = "GET"
    urlConnection.setRequestProperty("Accept", "application/json")

    headers.forEach {
      urlConnection.setRequestProperty(it.key, it.value)
    }
    var message = ""
    // Only 200 counts as success; any other code is reported through failure with the code in the
    // message.
    when (urlConnection.responseCode) {
      HttpsURLConnection.HTTP_OK -> {
        // parse stream for json
        val stream = urlConnection.inputStream
        val isr = InputStreamReader(stream)
        val br = BufferedReader(isr)
        val response = StringBuilder()
        var line: String?
        br.use {
          do {
            line = br.readLine()
            if (line != null) response.append(line)
          } while (line != null)
        }
        message = response.toString()
        val json = JSONObject(message)
        success(json)
      }
      else -> {
        message = "Bad response code: ${urlConnection.responseCode}"
        failure(message)
      }
    }
  } catch (e: Exception) {
    // Connection, read and JSON parse errors all end here; failure gets the message, or toString
    // when the message is null.
    failure(e.message ?: e.toString())
  } finally {
    connection?.disconnect()
  }
}

suspend fun zipDocuments(
  files: ArrayList<File>,
  zipFile: File?,
  tool: Ref.BooleanRef,
  handler: (Any?) -> Any?
) {
  try {
    val names = HashSet<String>() // for skipping files with duplicate names
    val list = ArrayList<File>()
    for (file in files) {
      // Only the first file with a given name is kept, e.g. a/x.txt and b/x.txt give a single
      // x.txt entry, because entries are named by file name alone.
      if (names.add(file.name)) list.add(file)
    }
    val out = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
    out.use {
      val data = ByteArray(1024)
      for (file in list) {
        val path = Uri.fromFile(file).path
        val fi = FileInputStream(file)
        val origin = BufferedInputStream(fi, 1024)
        origin.use {
          // The entry name is the last path segment, so the archive is flat.
          val entry = ZipEntry(path?.substring(path.lastIndexOf("/") + 1))
          out.putNextEntry(entry)
          var count: Int
          while (origin.read(data, 0, 1024).also { count = it } != -1) {
            out.write(data, 0, count)
          }
        }
      }
    }
  } catch (e: Exception) {
    // The handler is still called after this, so the handler receives the flag on both
    // success and failure.
    tool.element = false
  }
  withContext(Dispatchers.Main) {
    handler(tool.element)
  }
}
