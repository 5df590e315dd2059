/*
 * Stand-in for the closed document SDK's file helpers (com.artifex.solib.FileUtils): the explorer's
 * documents folder, the app's files folder, external-storage presence, existence, copy, extension
 * and extracting a bundled template asset.
 */
package com.artifex.solib;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    /** "My Documents": the app's own documents folder on external storage (internal if none). */
    public static File getDocumentsDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOCUMENTS);
    }

    public static String getAppFilesPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Makes sure the app's files folder exists. */
    public static void initAppFiles(Context context) {
        context.getFilesDir().mkdirs();
    }

    public static boolean hasExternalStorage(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean fileExists(String path) {
        return a_2.b(path);
    }

    public static boolean copyFile(String src, String dst) {
        return copyFile(src, dst, true);
    }

    public static boolean copyFile(String src, String dst, boolean overwrite) {
        return a_2.a(src, dst, overwrite);
    }

    /** Extension without the dot ("" when there is none). */
    public static String getExtension(String path) {
        String ext = a_2.g(path);
        return ext == null ? "" : ext;
    }

    /** Copies the asset out to the app's files folder; null when it can't be read. */
    public static String extractAsset(Context context, String name) {
        return a_2.b(context, name);
    }
}
