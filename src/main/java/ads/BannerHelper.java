/*
 * Puts a banner ad into a screen's banner container. Premium users get no banner; a load that fails
 * hides the container and its shimmer, as does every load with the ads stand-in. Built by
 * AppComponent, which sets context and sharedPref.
 */
package ads;

import android.content.Context;
import android.view.View;

import app.prefs.PrefsStore;

import com.google.android.gms.internal.ads.AdLoads;

public final class BannerHelper {
    public Context context;
    public PrefsStore sharedPref;

    public BannerHelper(int kind) {
    }

    public void loadBanner(View container, View shimmer) {
        if (sharedPref != null && sharedPref.isPremium()) {
            hide(container, shimmer);
            return;
        }
        AdLoads.failLater(() -> hide(container, shimmer));
    }

    public void loadAds(View container, View shimmer) {
        loadBanner(container, shimmer);
    }

    public void attach(View container, View shimmer) {
        loadBanner(container, shimmer);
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
