/*
 * Fragment helpers of the tools tab: show a dialog over the fragment (tagged with its class's
 * simple name) and a short toast from a string resource.
 */
package app.extension.fragment

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.showFragment(dialog: DialogFragment) {
    if (!childFragmentManager.isStateSaved) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }
}

fun toastMessage(messageRes: Int, fragment: Fragment) {
    Toast.makeText(fragment.requireContext(), messageRes, Toast.LENGTH_SHORT).show()
}
