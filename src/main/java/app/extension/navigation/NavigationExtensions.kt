/*
 * Navigation helpers of the tool screens: a result screen (image list, output folder) is added
 * over the current screen and kept on the back stack; a dialog of the tools tab goes into the
 * tab's child fragments under its class's simple name.
 */
package app.extension.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.commitFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, fragment.javaClass.name)
        .addToBackStack(fragment.javaClass.name)
        .commit()
}

fun Fragment.commitFragmentForResult(fragment: Fragment) {
    requireActivity().commitFragment(fragment)
}

fun Fragment.addFragment(dialog: DialogFragment) {
    if (!childFragmentManager.isStateSaved) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }
}
