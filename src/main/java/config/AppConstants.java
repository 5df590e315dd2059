/*
 * The conversion service's API key. fetchToken loads it into apiKey and then runs the given task,
 * which hands the key on to the app and starts the tool (TaskRunner 6 and 7). The key's own
 * service can't be had here, so it comes from a setting of this machine: the system property
 * "convert.api.key", else the environment variable CONVERT_API_KEY. Without one, apiKey stays
 * empty and the task shows its "no key" message.
 */
package config;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.AppContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

public final class AppConstants {
    public static String apiKey = "";
    /** Shared parameters of the analytics events; each sender clears and fills it. */
    public static final Bundle eventParams = new Bundle();
    /**
     * The notice that the app has been remade under another address (StorageNoticeDialog): whether
     * it is on and the address. They come with the remote settings; no remote setting can be had
     * here, so the notice is off unless a stored in_remake turns it on.
     */
    public static boolean isRemake = false;
    public static String appRemake = "";

    public static void fetchToken(Function0<?> onFetched) {
        String key = System.getProperty("convert.api.key", System.getenv("CONVERT_API_KEY"));
        apiKey = key == null ? "" : key.trim();
        onFetched.invoke();
    }

    /** Logs the analytics event of a document save that failed (the editor's save paths). */
    public static void reportSaveError() {
        eventParams.clear();
        eventParams.putBoolean("saveFail", true);
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("save_error", eventParams);
    }
}
