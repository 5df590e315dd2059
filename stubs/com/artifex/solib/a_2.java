/*
 * Stand-in for the closed document SDK's file helpers (com.artifex.solib.a_2): temp folder, exists,
 * mkdirs, delete, copy, extension, and copying a bundled template asset out to a file.
 */
package com.artifex.solib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class a_2 {
    /** The SDK's temp folder: the app's cache folder. */
    public static String c(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /** mkdirs */
    public static boolean c(String path) {
        return new File(path).mkdirs();
    }

    /** exists */
    public static boolean b(String path) {
        return path != null && new File(path).exists();
    }

    /** delete */
    public static boolean e(String path) {
        return path != null && new File(path).delete();
    }

    /** Lower-case extension without the dot, or "" when the name has none; null for null. */
    public static String g(String path) {
        if (path == null)
            return null;
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * copy src to dst; an existing dst (an empty folder included) is replaced only when overwrite
     * is set. A dst that is src itself is left alone (opening it for writing first would empty it).
     */
    public static boolean a(String src, String dst, boolean overwrite) {
        File out = new File(dst);
        if (overwrite)
            clear(out);
        if (out.exists() && !overwrite)
            return false;
        try {
            if (out.getCanonicalFile().equals(new File(src).getCanonicalFile()))
                return out.exists();
        } catch (IOException e) {
            return false;
        }
        try (InputStream in = new FileInputStream(src)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies asset name out to the app's files folder and returns its path, or null if it can't be read. */
    public static String b(Context context, String name) {
        File out = new File(context.getFilesDir(), new File(name).getName());
        try (InputStream in = context.getAssets().open(name)) {
            copy(in, out);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Removes an empty folder standing where a file is to be written. */
    static void clear(File out) {
        if (out.isDirectory())
            out.delete();
    }

    static void copy(InputStream in, File out) throws IOException {
        File parent = out.getParentFile();
        if (parent != null)
            parent.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                os.write(buf, 0, n);
        }
    }
}
