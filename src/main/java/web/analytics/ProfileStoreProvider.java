/*
 * Returns one shared profile store after checking that the feature is supported. The store is
 * created from the WebView provider factory on first use and reused after that, and every call on
 * an unsupported device throws.
 */
package web.analytics;

import androidx.webkit.ProfileStore;

import webkitcompat.FeatureSupport;
import webkitcompat.ProfileStoreHolder;
import webkitcompat.WebViewProviderFactory;

public abstract class ProfileStoreProvider {
    public static ProfileStore getProfileStore() {
        if (!FeatureSupport.PROFILE_STORE.isSupported()) {
            throw FeatureSupport.unsupportedException();
        }
        if (ProfileStoreHolder.instance == null) {
            ProfileStoreHolder.instance = new ProfileStoreHolder(
                    WebViewProviderFactory.INSTANCE.getProfileStore());
        }
        return ProfileStoreHolder.instance;
    }
}
