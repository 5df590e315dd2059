/*
 * The app's ad switches: whether interstitials and app-open ads are shown at all, and whether an
 * activity is in a state to show a full-screen ad.
 */
package common;

import android.app.Activity;

public final class ViewBindings {
    public static boolean showInterstitialAd = true;
    public static boolean openAdEnabled = true;

    private ViewBindings() {
    }

    public static boolean isOpenAdEnabled() {
        return openAdEnabled;
    }

    public static boolean canShowAd(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
