/*
 * Looks the document SDK's resources up by name (Resources.getIdentifier in the app's package),
 * for code that names its layouts, views, strings and styles as text. A name the app lacks gives 0.
 */
package resources;

import android.content.Context;

import com.artifex.sonui.MainApp;
import com.artifex.sonui.editor.BaseActivity;

/**
 * Static helpers only; each public method turns a resource name into its integer id, with 0
 * meaning not found.
 */
public final class ViewBindings {
    private ViewBindings() { }

    /**
     * Prefers the application context and falls back to the current activity; with neither
     * available it returns 0 rather than throwing. For example, layout("main") becomes
     * getIdentifier("main", "layout", package name), and that call also gives 0 when no resource
     * has that name.
     */
    private static int lookup(String name, String type) {
        Context context = MainApp.getAppContext();
        if (context == null)
            context = BaseActivity.getCurrentActivity();
        if (context == null)
            return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Each typed helper fixes the type string that lookup receives, so id("x") searches only view
     * ids.
     */
    public static int id(String name) { return lookup(name, "id"); }
    public static int string(String name) { return lookup(name, "string"); }
    public static int drawable(String name) { return lookup(name, "drawable"); }
    public static int layout(String name) { return lookup(name, "layout"); }
    public static int style(String name) { return lookup(name, "style"); }
    public static int color(String name) { return lookup(name, "color"); }
    public static int dimen(String name) { return lookup(name, "dimen"); }
    public static int integer(String name) { return lookup(name, "integer"); }

    /**
     * These get-prefixed aliases forward to the typed helpers unchanged; there is no such alias
     * for dimen.
     */
    public static int getViewId(String name) { return id(name); }
    public static int getStringId(String name) { return string(name); }
    public static int getDrawableId(String name) { return drawable(name); }
    public static int getLayoutId(String name) { return layout(name); }
    public static int getStyleId(String name) { return style(name); }
    public static int getColorId(String name) { return color(name); }
    public static int getIntegerId(String name) { return integer(name); }
}
