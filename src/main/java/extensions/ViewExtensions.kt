/*
 * View extensions of the list screens, named as DocumentSearchFragment calls them; each hands on
 * to util.ViewUtils.
 */
package extensions

import android.view.View
import util.ViewUtils

/** Runs action with the clicked view on every click. */
fun View.clicks(action: (View) -> Any?) = setOnClickListener { action(it) }

/** Pads the container below the status bar. */
fun View.setupContainer() = ViewUtils.applyInsets(this)

/** Mirrors the icon in right-to-left layouts. */
fun View.setupIcon() = ViewUtils.setupIcon(this)
