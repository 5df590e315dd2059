/*
 * Static wrappers that each make one direct framework call and return its result or effect. They
 * cover a device-protected storage context, locale lists, HTML parsing, ICU decimal symbols, a
 * system pointer icon and whether the user is unlocked. Nothing is cached or shared between calls.
 */
package app.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.DecimalFormatSymbols;
import android.os.LocaleList;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.view.PointerIcon;

import java.util.Locale;

public abstract class PlatformCompat {

    public static Context a(Context context) {
        // The returned context reads and writes device-protected storage, which is reachable
        // before the user first unlocks the device; g reports whether that unlock has happened
        // yet.
        return context.createDeviceProtectedStorageContext();
    }

    public static LocaleList b(Locale... locales) {
        return new LocaleList(locales);
    }

    public static Spanned c(String source) {
        return Html.fromHtml(source, 0);
    }

    public static DecimalFormatSymbols d(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static LocaleList e(Configuration configuration) {
        return configuration.getLocales();
    }

    public static PointerIcon f(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    public static boolean g(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
