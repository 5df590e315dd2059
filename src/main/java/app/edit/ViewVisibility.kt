/*
 * Visibility shorthands for views in Kotlin code: gone, visible and invisible.
 */
package app.edit

import android.view.View
import util.ViewUtils

fun View.gone() = ViewUtils.gone(this)

fun View.visible() = ViewUtils.visible(this)

fun View.invisible() = ViewUtils.invisible(this)
