/*
 * Runs one of several unrelated suspend jobs, chosen by taskKind when the object is built, and casts
 * primaryArg, secondaryArg and extraArg to whatever types that job needs. The jobs are consuming a
 * purchase, loading a document before showing its menu, feeding a channel flow into a collector,
 * completing a deferred, and saving and sharing a bitmap. Each kind needs matching argument types,
 * because a mismatch fails with a ClassCastException at the cast.
 */
package app.billing

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.InputEvent
import app.ui.binding.SnapBinding
import app.viewer.ViewDocumentMenuContinuation
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements suspend (Any?) -> Any?, so an instance can be passed wherever a suspending
 * one-argument function is expected.
 */
@OptIn(InternalCoroutinesApi::class)
class DocumentTaskContinuation(
    private val taskKind: Int,
    private var primaryArg: Any?,
    private var secondaryArg: Any?,
    private val extraArg: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * input is the scope, collector or producer that the chosen job needs; kinds 0, 1, 3, 4 and 6
     * ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        when (this.taskKind) {
            0 -> {
                val p = this
                // extraArg must be the Purchase and secondaryArg the BillingManager; primaryArg
                // serves only as the log label.
                val purchase = p.extraArg as Purchase
                // build() rejects a missing purchase token
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // primaryArg is cast to String before the consume call, so a non-String value
                // fails here and nothing is consumed.
                Log.d("log_ConsumeParams", "consumePurchase: " + (p.primaryArg as String))

                (p.secondaryArg as BillingManager).billingClient.consume(params)
            }

            1 -> {
                val p3 = this
                p3.primaryArg.let {
                    val viewDocumentActivity = it as ViewDocumentActivity
                    val currentFile = viewDocumentActivity.currentDocFile
                    // The document loads only when none is cached, so the Uri in secondaryArg is
                    // read only in that case.
                    if (currentFile == null) {
                        val defaultUri = p3.secondaryArg as Uri
                        // Loading runs on the IO dispatcher, and its result is assigned to the
                        // activity once withContext returns.
                        viewDocumentActivity.currentDocFile = withContext(Dispatchers.IO) {
                            loadDocument(defaultUri)
                        }
                    }

                    // The menu work starts on the main dispatcher, and only after the document is
                    // present.
                    withContext(Dispatchers.Main) {
                        ViewDocumentMenuContinuation(viewDocumentActivity, null, 1).invoke(this, null)
                    }
                }
            }

            2 -> {
                val p4 = this
                val scope = input as CoroutineScope
                val collector = p4.primaryArg as FlowCollector<Any?>
                val channelFlow = p4.secondaryArg as ChannelFlow<Any?>

                // produceImpl launches the flow's producer in the given scope, and emitAll
                // forwards each received element to the collector until the channel closes.
                collector.emitAll(channelFlow.produceImpl(scope))
            }

            5 -> {
                val p7 = this
                val scope = input as CoroutineScope
                val deferred = p7.primaryArg as CompletableDeferred<Any?>
                // runCatching captures both the block's value and any thrown exception, so the
                // deferred completes either normally or exceptionally instead of the error leaving
                // invoke.
                val block = p7.secondaryArg as suspend (CoroutineScope) -> Any?

                deferred.completeWith(runCatching { block(scope) })
            }

            6 -> {
                val p8 = this
                val actAd = p8.secondaryArg as SnapDocActivity
                val fName = p8.primaryArg as String

                // When no bitmap is present, imageUri stays null and the failure path below runs.
                val source = (actAd.binding2 as SnapBinding).cropImageView.currentImageShare
                val imageUri: Uri? = if (source == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= 29) {
                    val contentResolver = AppContextHolder.getContext().contentResolver
                    val contentValues = ContentValues().apply {
                        // Raw column names set the display name, the MIME type and a Pictures
                        // relative path for the new entry.
                        put("_display_name", fName)
                        put("mime_type", "image/jpeg")
                        put("relative_path", Environment.DIRECTORY_PICTURES)
                    }
                    // If insert returns null, nothing is compressed and imageUri becomes null.
                    contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )?.also {
                        contentResolver.openOutputStream(it).use { stream ->
                            if (stream != null) {
                                source.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    stream
                                )
                            }
                            stream?.flush()
                        }
                    }
                } else {
                    (File(
                        Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_PICTURES
                    ).apply {
                        if (!this.exists()) {
                            mkdirs()
                        }
                    }.let { File(it, "$fName.jpg") })
                        .run {
                            (if (exists()) {
                                // An existing file with the same name is overwritten, because
                                // FileOutputStream truncates it.
                                FileOutputStream(this)
                            } else {
                                // If creating or opening the file fails, the stream is null, which
                                // makes imageUri null.
                                try {
                                    this.createNewFile()
                                    FileOutputStream(this, false)
                                } catch (unused: Exception) {
                                    null
                                }
                            })?.let { stream ->
                                val savedUri = Uri.fromFile(File(this.absolutePath))
                                // The scanner broadcast asks the system to index the saved path.
                                Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").also {
                                    it.data = savedUri
                                    AppContextHolder.getContext().sendBroadcast(it)
                                }
                                stream.apply {
                                    source.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        this
                                    )
                                    flush()
                                    close()
                                }
                                // The file Uri becomes imageUri only when a stream was opened.
                                savedUri
                            }
                        }
                }

                // Any null result, whether from no bitmap, a failed insert or a failed file
                // creation, reports failure on the main thread and skips sharing.
                if (imageUri == null) {
                    withContext(Dispatchers.Main) {
                        actAd.onSaveImageFailed()
                    }
                    return Unit
                }

                // The Uri is resolved to a path off the main thread before sharing.
                val imagePath = withContext(Dispatchers.IO) {
                    getFilePath(imageUri)
                }
                // Sharing runs in a new main-thread scope that is not tied to this coroutine, so
                // invoke returns without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    actAd.shareImage(imagePath)
                }
            }

            else -> {
                // Any taskKind outside 0 through 9 ends here.
                throw IllegalStateException("Not implemented")
            }
        }
        // Kinds that finish the when without returning yield Unit.
        return Unit
    }
}
