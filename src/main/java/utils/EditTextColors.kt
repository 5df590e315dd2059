/*
 * Colours of a search field: its text and its hint, each from a colour resource.
 */
package utils

import android.widget.EditText
import androidx.core.content.ContextCompat

fun EditText.setTintColors(textColorRes: Int, hintColorRes: Int) {
	setTextColor(ContextCompat.getColor(context, textColorRes))
	setHintTextColor(ContextCompat.getColor(context, hintColorRes))
}
