/*
 * Runs one of ten unrelated suspend jobs, chosen by taskKind when the object is built, and casts
 * primaryArg, secondaryArg and extraArg to whatever types that job needs. The jobs are consuming a
 * purchase, loading a document before showing its menu, feeding a channel flow into a collector,
 * forwarding a Uri and event, filling an ObjectRef, completing a deferred, saving and sharing a
 * bitmap, reading and updating a stored value through a queued actor, and watching a file's
 * directory. Each kind needs matching argument types, because a mismatch fails with a
 * ClassCastException at the cast.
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
import app.databinding.ActivitySnapDocBinding
import app.utils.ViewUtils
import app.viewer.ViewDocumentMenuContinuation
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import com.google.android.gms.internal.measurement.c2_2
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
import z0.B_2
import z0.L_2
import z0.N_2
import z0.V_2
import z0.W_2
import z0.d0_2
import z0.e0_2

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

                (p.secondaryArg as BillingManager).billingClient.consumePurchase(params)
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
                            ViewUtils.loadDocument(defaultUri)
                        }
                    }

                    // The menu work starts on the main dispatcher, and only after the document is
                    // present.
                    withContext(Dispatchers.Main) {
                        ViewDocumentMenuContinuation(viewDocumentActivity, null).invoke()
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

            3 -> {
                val p5 = this
                // The Uri and InputEvent are passed unchanged to the object held in extraArg.
                val uri = p5.primaryArg as Uri
                val inputEvent = p5.secondaryArg as InputEvent
                (p5.extraArg as T0.a_2).a.f(uri, inputEvent)
            }

            4 -> {
                val p6 = this
                // The result goes out through the ObjectRef rather than being returned, so the
                // caller reads element after invoke completes.
                val result = p6.primaryArg as Ref.ObjectRef<Any?>
                result.element = (p6.secondaryArg as c1.j_2).a()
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
                val source = (actAd.componentManager as ActivitySnapDocBinding).snapView.currentImageShare
                val imageUri: Uri? = if (source == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= 29) {
                    val contentResolver = c2_2.b().contentResolver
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
                        contentResolver.openOutputStream(it).apply {
                            if (this != null) {
                                source.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    this
                                )
                            }
                            this?.flush()
                            this?.close()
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
                                    c2_2.w().sendBroadcast(it)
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
                    ViewUtils.getFilePath(imageUri)
                }
                // Sharing runs in a new main-thread scope that is not tied to this coroutine, so
                // invoke returns without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    actAd.shareImage(imagePath)
                }
            }

            7 -> {
                val p9 = this
                val collector = input as FlowCollector<Any?>
                val dataStore = p9.secondaryArg as B_2

                // The first read runs in the coroutine context of dataStore.c, and the state it
                // yields decides whether to emit, throw or stop.
                val startState = withContext(
                    dataStore.c.coroutineContext,
                    z0.m_2(dataStore, null, 2) as suspend CoroutineScope.() -> Any?
                ) as d0_2
                // A c_2 state has its b value emitted; a W_2 state has its b thrown; an L_2 state
                // ends invoke without emitting anything.
                when (startState) {
                    is z0.c_2 -> collector.emit(startState.b)
                    is e0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is W_2 -> throw startState.b
                    is L_2 -> return Unit
                }

                // Later states of the in-memory cache, after the one emitted above
                val updates = O9.h_2(
                    i6.f_2(
                        Y7.B_2(
                            I1.e_2(
                                I1.r_2(z0.m_2(dataStore, null, 0), dataStore.h.a as O9.w_2),
                                18,
                                p7.c_2(2, null, 1)
                            ),
                            7,
                            A2.e_2(startState, null, 23)
                        )
                    ),
                    z0.n(dataStore, null)
                )
                // emitAll suspends until the updates flow finishes or collection is cancelled.
                collector.emitAll(updates)
            }

            8 -> {
                val p10 = this
                val scope = input as CoroutineScope
                val dataStore = p10.primaryArg as B_2
                // ack travels inside the queued N_2 message and is awaited at the end, so invoke
                // returns whatever value completes it.
                val ack = CompletableDeferred<Any?>()
                val update = N_2(
                    p10.secondaryArg as suspend (Any?) -> Any?,
                    ack,
                    dataStore.h.l(),
                    scope.coroutineContext
                )

                val actor = dataStore.l
                // trySend never suspends; onClosed throws the close cause, or a
                // ClosedSendChannelException when the channel closed without one, and check
                // rejects any other failure, such as a full channel.
                val sendResult = (actor.c as SendChannel<Any?>).trySend(update)
                sendResult.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                check(sendResult.isSuccess)
                // Start the consumer only for the first pending message
                if (((actor.d as u.d_2).a as AtomicInteger).getAndIncrement() == 0) {
                    (actor.a as CoroutineScope).launch(
                        block = A2.g_2(actor, null, 29) as suspend CoroutineScope.() -> Unit
                    )
                }
                // If ack completes exceptionally, await rethrows that exception here.
                return ack.await()
            }

            9 -> {
                val p11 = this
                val producer = input as ProducerScope<Any?>
                val file = p11.secondaryArg as File
                val listener = S0.a_2(file, 1, producer)

                // Listeners are grouped by the canonical path of the file's parent directory, so
                // different spellings of the same directory share one observer; a file with no
                // parent fails at the !! operator.
                val path = file.parentFile!!.let { directory ->
                    directory.canonicalFile.path
                }

                // The lock makes lookup, insertion and the size check atomic, so one path never
                // gets two observers and startWatching runs only when the first listener joins.
                synchronized(V_2.b) {
                    val observer = (V_2.c as MutableMap<String, Any>).getOrPut(path) { V_2(path) } as V_2
                    observer.a.add(listener)
                    if (observer.a.size == 1) {
                        observer.startWatching()
                    }
                }
                val disposeHandle = M9.d_2(path, 1, listener)

                // One Unit is sent at once so collectors get an initial signal; awaitClose then
                // suspends until the producer closes or is cancelled, and afterwards runs the
                // callback built from disposeHandle.
                producer.send(Unit)
                producer.awaitClose(D0.e_2(5, disposeHandle) as () -> Unit)
            }

            else -> {
                // Any taskKind outside 0 through 9 ends here.
                throw IllegalStateException("Not implemented")
            }
        }
        // Kinds that finish the when without returning yield Unit; only kind 8 returns a computed
        // value.
        return Unit
    }
}
