/*
 * Stand-in for the Box Android SDK (not served by any registry here): its log of delivered
 * answers and failures, under the name that app/box uses.
 */
package app.box.callback;

import android.util.Log;

public class BoxLogger {
    public static final BoxLogger logger = new BoxLogger();

    public void logSuccess(BoxCallback listener, Object callback) {
        Log.d("BoxSDK", "delivered to " + listener);
    }

    public void logFailure(BoxCallback listener, Exception e) {
        Log.d("BoxSDK", "failed for " + listener, e);
    }
}
