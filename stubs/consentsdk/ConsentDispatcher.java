/*
 * Stand-in for the Google User Messaging Platform consent SDK (not served by any registry here): the SDK's executor of consent requests (runs them on the main thread).
 * The update succeeds, no form is required, and ads cannot be requested.
 */
package consentsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentDispatcher {
    public final Executor executor;

    public ConsentDispatcher() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.executor = handler::post;
    }
}
