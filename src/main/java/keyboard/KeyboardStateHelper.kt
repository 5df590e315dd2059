/*
 * Reads and clears the view that an InputMethodManager serves, through its hidden fields mH (the
 * lock), mServedView and mNextServedView. KeyboardStateHelperFactory builds one for
 * KeyboardHideObserver; when the fields are not there, the helper does nothing.
 */
package keyboard

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

class KeyboardStateHelper(
    private val hField: Field?,
    private val servedViewField: Field?,
    private val nextServedViewField: Field?,
) {
    fun getLock(imm: InputMethodManager): Any? =
        try { hField?.get(imm) } catch (e: IllegalAccessException) { null }

    fun getServedView(imm: InputMethodManager): View? =
        try { servedViewField?.get(imm) as View? } catch (e: Exception) { null }

    fun clearServedView(imm: InputMethodManager): Boolean =
        try {
            nextServedViewField?.set(imm, null)
            nextServedViewField != null
        } catch (e: IllegalAccessException) {
            false
        }
}

object KeyboardStateHelperFactory : () -> KeyboardStateHelper {
    @SuppressLint("SoonBlockedPrivateApi")
    override fun invoke(): KeyboardStateHelper =
        try {
            val type = InputMethodManager::class.java
            KeyboardStateHelper(
                type.getDeclaredField("mH").apply { isAccessible = true },
                type.getDeclaredField("mServedView").apply { isAccessible = true },
                type.getDeclaredField("mNextServedView").apply { isAccessible = true },
            )
        } catch (e: NoSuchFieldException) {
            KeyboardStateHelper(null, null, null)
        }
}
