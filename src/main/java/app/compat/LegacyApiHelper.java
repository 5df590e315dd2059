/*
 * Static helpers that forward single calls to newer platform APIs. They cover adaptive icons,
 * scroll factors, file moves, broadcast receiver registration, menu item shortcuts, tint,
 * descriptions and tooltips, and starting a foreground service. They keep no state, and only d
 * changes what the underlying call reports, turning an exception into a boolean.
 */
package app.compat;

import android.content.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class LegacyApiHelper {

    public static Icon a(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static float b(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float c(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Moves source onto dest and replaces an existing dest file. Any IOException, such as a
     * missing source or a non-empty target directory, yields false instead of propagating, so the
     * caller learns only success or failure.
     */
    public static boolean d(File source, File dest) {
        try {
            Files.move(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * No broadcast permission and no Handler are passed, so onReceive runs on the main thread. e
     * and f differ only in the flags argument, 0 here and 2 in f. The returned Intent is the
     * current sticky broadcast that matches the filter, or null.
     */
    public static Intent e(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter, null, null, 0);
    }

    public static Intent f(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter, null, null, 2);
    }

    /**
     * The int is the shortcut's modifier key mask and is passed through unchanged; k does the same
     * for the numeric shortcut.
     */
    public static void g(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    public static void h(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void i(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void j(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void k(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }

    public static void l(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    /**
     * The started service must call startForeground shortly after it starts, or the platform stops
     * the app; this wrapper does not check that.
     */
    public static void m(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
