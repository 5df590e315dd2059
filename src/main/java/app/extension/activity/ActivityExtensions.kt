/*
 * Activity helpers of the tool screens: show a dialog unless the state is already saved (tagged
 * with its class's simple name, which is how the callbacks find it again), a short toast from a
 * string resource, and opening a converted file in the editor with its colour theme.
 */
package app.extension.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showFragmentSafely(dialog: DialogFragment) {
    if (!supportFragmentManager.isStateSaved) {
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }
}

fun Activity.showToast(messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

fun Activity.openUriForEditing(uri: Uri, themeRes: Int) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
        .setClassName(this, "com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity")
        .putExtra("color_id", themeRes)
    startActivity(intent)
}
