/*
 * Records the outcome of a tool run as an analytics event: "convert_success" or "convert_fail",
 * with the tool's name and the numeric type of the source document.
 */
package app.tracking;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.AppContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConstants;

public final class ConvertTracker {
    private ConvertTracker() {
    }

    public static void statusConvert(int docType, String toolName, boolean success) {
        Bundle params = AppConstants.eventParams;
        params.clear();
        params.putString("tool", toolName);
        params.putInt("doc_type", docType);
        FirebaseAnalytics.getInstance(AppContextHolder.getContext())
                .logEvent(success ? "convert_success" : "convert_fail", params);
    }
}
