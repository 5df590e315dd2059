/*
 * Loads a native ad into a container on the app's screens. Premium users get no request and no
 * ad place; a load that fails hides the container and its shimmer, as
 * does every load with the ads stand-in. kind names the ad place (1 lists, 3 language and exit,
 * 4 details); the mask of the $default forms marks the arguments left to their defaults.
 */
package app.ads3;

import android.app.Activity;
import android.view.View;

import app.prefs.PrefsStore;

import com.google.android.gms.internal.ads.AdLoads;

public final class AdLoader {
    public final PrefsStore sharedPref;

    public AdLoader(PrefsStore sharedPref) {
        this.sharedPref = sharedPref;
    }

    public void loadNativeAd(Activity activity, View container, int kind, View shimmer) {
        if (sharedPref.isPremium()) {
            hide(container, shimmer);
            return;
        }
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
        }
        AdLoads.failLater(() -> hide(container, shimmer));
    }

    public void loadNativeAd(Activity activity, View container, int kind) {
        loadNativeAd(activity, container, kind, null);
    }

    public void loadAd(Activity activity, View container, int kind) {
        loadNativeAd(activity, container, kind, null);
    }

    public static void loadAd$default(AdLoader adLoader, Activity activity, View container, int kind, View shimmer, int mask) {
        adLoader.loadNativeAd(activity, container, kind, (mask & 8) != 0 ? null : shimmer);
    }

    public static void loadNativeAd$default(AdLoader adLoader, Activity activity, View container, int kind, View shimmer, int mask) {
        adLoader.loadNativeAd(activity, container, kind, (mask & 8) != 0 ? null : shimmer);
    }

    public static void loadNativeAd(AdLoader adLoader, Activity activity, View container, int kind, View shimmer, int mask) {
        loadNativeAd$default(adLoader, activity, container, kind, shimmer, mask);
    }

    public static void showNativeAd(AdLoader adLoader, Activity activity, View container, int kind, View shimmer, int mask) {
        loadNativeAd$default(adLoader, activity, container, kind, shimmer, mask);
    }

    private static void hide(View container, View shimmer) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }
}
