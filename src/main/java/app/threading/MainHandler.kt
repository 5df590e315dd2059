/*
 * Creates a Handler on the main looper whose messages are asynchronous, so they are not held back
 * by synchronous barriers. createAsyncHandler chooses the creation path by API level, and the
 * object's init block calls it once for the main looper.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val handlerWrapper: HandlerDispatcher? =
            runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * On API 28+ this calls the public Handler.createAsync through reflection. Older versions use
     * the hidden (Looper, Callback, boolean) constructor with async set to true.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        val constructor: Constructor<Handler>
        return if (android.os.Build.VERSION.SDK_INT >= 28) {
            val createAsync: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            val handler: Any = createAsync.invoke(null, looper)
            handler as Handler
        } else {
            // Below API 28 the async constructor is only reachable through reflection
            constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                // If that constructor is absent, a plain synchronous Handler on the same looper is
                // returned.
                return Handler(looper)
            }

            constructor.newInstance(looper, null, true)
        }
    }
}
