/*
 * The conversion service's API key. fetchToken loads it into apiKey and then runs the given task,
 * which hands the key on to the app and starts the tool (TaskRunner 6 and 7). The key's own
 * service can't be had here, so it comes from a setting of this machine: the system property
 * "convert.api.key", else the environment variable CONVERT_API_KEY. Without one, apiKey stays
 * empty and the task shows its "no key" message.
 */
package config;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class AppConstants {
    public static String apiKey = "";
    /** Shared parameters of the analytics events; each sender clears and fills it. */
    public static final Bundle eventParams = new Bundle();

    public static void fetchToken(Function0<?> onFetched) {
        String key = System.getProperty("convert.api.key", System.getenv("CONVERT_API_KEY"));
        apiKey = key == null ? "" : key.trim();
        onFetched.invoke();
    }
}
