/*
 * Fragment helpers: show a dialog over a fragment and show short messages from it.
 */
package util;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import database.SqliteStatement;
import androidx.fragment.app.Fragment;

public final class FragmentUtils {
    /** The application's assets, kept by the home screen when it starts. */
    public static android.content.res.AssetManager assetManager;

    private FragmentUtils() {
    }

    /** Shows the dialog in the fragment's child manager, once per tag, while the fragment is added. */
    public static void showDialog(Fragment host, DialogFragment dialog) {
        if (host.isAdded() && !host.getChildFragmentManager().isStateSaved()
                && host.getChildFragmentManager().findFragmentByTag(dialog.getClass().getSimpleName()) == null) {
            dialog.show(host.getChildFragmentManager(), dialog.getClass().getSimpleName());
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

    /** Index of the named column in the statement's result, as Room's column lookup; throws when there is none. */
    public static int getColumnIndex(SqliteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
