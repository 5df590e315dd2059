/*
 * Stand-in for the closed document SDK's helpers (com.artifex.sonui.editor.Utilities): dialogs,
 * keyboard, device checks, file types, folders, the app's persistent storage and data-leak
 * handlers, and the password-dialog listener type.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.artifex.solib.a_2;
import com.artifex.solib.k_2;

import java.io.File;
import java.util.Locale;

public class Utilities {
    /** Told the outcome of a document's password prompt. */
    public interface passwordDialogListener {
        void onOK(String password);
        void onCancel();
    }

    private static SOPersistentStorage persistentStorage;
    private static SODataLeakHandlers dataLeakHandlers;
    private static String fileStateForPrint;

    /** Keeps selected text in edit fields from being copied out: no copy, cut or share items. */
    public static final ActionMode.Callback editFieldDlpHandler = new ActionMode.Callback() {
        @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) { return false; }
        @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
        @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
        @Override public void onDestroyActionMode(ActionMode mode) { }
    };

    public static void setPersistentStorage(SOPersistentStorage storage) { persistentStorage = storage; }
    public static SOPersistentStorage getPersistentStorage() { return persistentStorage; }

    public static Object getPreferencesObject(Context context, String name) {
        return persistentStorage == null ? null : persistentStorage.getStorageObject(context, name);
    }

    public static String getStringPreference(Object storage, String key, String defaultValue) {
        return persistentStorage == null || storage == null ? defaultValue : persistentStorage.getStringPreference(storage, key, defaultValue);
    }

    public static void setStringPreference(Object storage, String key, String value) {
        if (persistentStorage != null)
            persistentStorage.setStringPreference(storage, key, value);
    }

    public static void setDataLeakHandlers(SODataLeakHandlers handlers) { dataLeakHandlers = handlers; }
    public static SODataLeakHandlers getDataLeakHandlers() { return dataLeakHandlers; }

    public static void setFileStateForPrint(String state) { fileStateForPrint = state; }
    public static String getFileStateForPrint() { return fileStateForPrint; }

    public static void showMessage(Activity activity, String title, String body) {
        showMessageAndWait(activity, title, body, null);
    }

    public static void showMessageAndWait(Activity activity, String title, String body, final Runnable onDone) {
        if (activity == null || activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    d.dismiss();
                    if (onDone != null)
                        onDone.run();
                })
                .show();
    }

    public static void yesNoMessage(Activity activity, String title, String body, String yes, String no,
                                    final Runnable onYes, final Runnable onNo) {
        if (activity == null || activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(yes, (d, w) -> {
                    d.dismiss();
                    if (onYes != null)
                        onYes.run();
                })
                .setNegativeButton(no, (d, w) -> {
                    d.dismiss();
                    if (onNo != null)
                        onNo.run();
                })
                .show();
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity)
            hideKeyboard(context, ((Activity) context).getCurrentFocus());
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isPhoneDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isChromebook(Context context) {
        return context.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
    }

    public static int convertDpToPixel(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getMimeType(String path) {
        String ext = a_2.g(path);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : "application/octet-stream";
    }

    /** A name with none of the characters that file systems refuse. */
    public static boolean isValidFilename(String name) {
        return name != null && !name.trim().isEmpty() && !name.matches(".*[\\\\/:*?\"<>|\\x00-\\x1f].*");
    }

    public static boolean isDocTypeSupported(Context context, String path) {
        return k_2.a(context, path) != null;
    }

    /** Drawable named sodk_editor_icon_<extension>, or 0 when the app has none. */
    public static int iconForDocExt(String ext) {
        Context context = BaseActivity.getCurrentActivity();
        if (context == null || ext == null)
            return 0;
        return context.getResources().getIdentifier("sodk_editor_icon_" + ext.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
    }

    public static int iconForDocType(String path) {
        return iconForDocExt(a_2.g(path));
    }

    /** One colour a document family: red PDF, blue text and word processing, green sheets, orange slides, grey other. */
    public static int colorForDocExt(Context context, String ext) {
        if (ext == null)
            return 0xff757575;
        switch (ext.toLowerCase(Locale.ROOT)) {
            case "pdf": return 0xffd32f2f;
            case "doc": case "docx": case "odt": case "rtf": case "txt": return 0xff1976d2;
            case "xls": case "xlsx": case "ods": case "csv": return 0xff388e3c;
            case "ppt": case "pptx": case "odp": return 0xffef6c00;
            default: return 0xff757575;
        }
    }

    public static int colorForDocType(Context context, String path) {
        return colorForDocExt(context, a_2.g(path));
    }

    public static String getOpenErrorDescription(Context context, int errorCode) {
        return "The document could not be opened (error " + errorCode + ").";
    }

    public static File getDownloadDirectory(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getRootDirectory(Context context) {
        return Environment.getExternalStorageDirectory();
    }

    /** The first removable storage's root, or null when there is none. */
    public static String getSDCardPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                String p = dirs[i].getAbsolutePath();
                int cut = p.indexOf("/Android/");
                return cut > 0 ? p.substring(0, cut) : p;
            }
        }
        return null;
    }
}
