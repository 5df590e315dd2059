/*
 * Fragment navigation inside the home screen: a screen opened from a tab is added over the tabs in
 * the activity's container frame and kept on the back stack; navigating back pops it again. The
 * trailing int of the push calls is the stripped default-argument mask.
 */
package util;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalvifen.fileviewer.documentreader.R;

public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void pushFragment(Fragment host, Fragment fragment, int mask) {
        FragmentManager manager = host.requireActivity().getSupportFragmentManager();
        // the tool screen has no container_frame: its screens go over the whole content
        int container = host.requireActivity().findViewById(R.id.container_frame) != null ? R.id.container_frame : android.R.id.content;
        manager.beginTransaction()
                .add(container, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    public static void addFragment(Fragment host, Fragment fragment, int mask) {
        pushFragment(host, fragment, mask);
    }

    public static void showFragment(Fragment host, Fragment fragment, int mask) {
        pushFragment(host, fragment, mask);
    }

    public static void startForResult(Fragment host, Fragment fragment, int mask) {
        pushFragment(host, fragment, mask);
    }

    /** Leaves the screen: pops it off the activity's back stack. */
    public static void navigateBack(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /** Closes this screen: pops it when it is the top of the back stack, else removes it (the one pushed
     *  over it stays). Pending pushes run first, so a screen pushed just before is seen on top. */
    public static void closeFragment(Fragment fragment) {
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        manager.executePendingTransactions();
        int top = manager.getBackStackEntryCount() - 1;
        if (top >= 0 && manager.findFragmentByTag(manager.getBackStackEntryAt(top).getName()) == fragment) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(fragment).commit();
        }
    }

    public static void showDialog(Fragment host, DialogFragment dialog) {
        FragmentUtils.showDialog(host, dialog);
    }

    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        if (!activity.getSupportFragmentManager().isStateSaved()) {
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    /** Asks for storage access: the all-files settings page from API 30, else the runtime permissions. */
    public static void requestPermission(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + fragment.requireContext().getPackageName()));
            fragment.startActivity(intent);
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }
}
