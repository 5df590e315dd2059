/*
 * Fragment helpers: show a dialog over a fragment and show short messages from it.
 */
package util;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Shows the dialog in the fragment's child manager, once per tag, while the fragment is added. */
    public static void showDialog(Fragment host, DialogFragment dialog) {
        if (host.isAdded() && !host.getChildFragmentManager().isStateSaved()) {
            dialog.show(host.getChildFragmentManager(), dialog.getClass().getName());
        }
    }

    public static void showFragment(Fragment host, DialogFragment dialog) {
        showDialog(host, dialog);
    }

    public static void toast(int messageRes, Fragment fragment) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), messageRes, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int messageRes, Fragment fragment) {
        toast(messageRes, fragment);
    }

    public static void showMessage(int messageRes, Fragment fragment) {
        toast(messageRes, fragment);
    }
}
