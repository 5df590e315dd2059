/*
 * When the activity is destroyed, drops the input method manager's reference to a view that is no
 * longer in a window, using one lazily built helper that supplies the lock and reads and clears
 * the served view.
 */
package keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

class KeyboardHideObserver(private val value: ComponentActivity) : LifecycleEventObserver {
	companion object {
		/**
		 * Built on first use and shared by every observer instance.
		 */
		private val HIDE_KEYBOARD_LIFECYCLE_DELEGATE: Lazy<KeyboardStateHelper> =
			lazy(KeyboardStateHelperFactory)
		
	}
	
	// On destroy, clears the input method manager's served view once it is detached
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event == Lifecycle.Event.ON_DESTROY) {
			val inputMethodManager =
				value.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			val helper = HIDE_KEYBOARD_LIFECYCLE_DELEGATE.value
			
			val lock = helper.getLock(inputMethodManager) ?: return
			
			val cleared: Boolean
			// The check and the clear share one lock, so the served view can't change between
			// them.
			synchronized(lock) {
				val view = helper.getServedView(inputMethodManager) ?: return
				if (view.isAttachedToWindow) return
				
				cleared = helper.clearServedView(inputMethodManager)
			}
			
			if (!cleared) return
			
			if (!inputMethodManager.isActive) return
		}
	}
}
