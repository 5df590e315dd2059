/*
 * Runs a Box request as a FutureTask and passes its outcome to registered callbacks. The request
 * is wrapped in a RequestCallable when the task is built. When the task completes, done collects
 * either the response or the failure, wraps any failure in a BoxResponse that carries a
 * BoxException, and then walks the listeners list.
 */
package app.box;

import app.box.callback.BoxCallback;
import app.box.callback.BoxCallbackEntry;
import app.box.callback.BoxLogger;
import app.box.model.BoxResult;
import app.box.request.BoxRequest;
import app.box.request.BoxResponse;
import app.media.RequestCallable;

import com.box.androidsdk.content.BoxException;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class BoxResponseTask extends FutureTask {
    public final ArrayList<BoxCallbackEntry> listeners = new ArrayList<BoxCallbackEntry>();
    public final BoxRequest request;

    public BoxResponseTask(BoxRequest request) {
        super(new RequestCallable(5, request));
        this.request = request;
    }

    // Delivers the result or the failure to every registered callback.
    @Override
    public final void done() {
        // done runs only after the task has finished, so get returns at once; the lock keeps
        // delivery from overlapping other code that synchronises on this task.
        synchronized (this) {
            BoxResponse response = null;
            Exception ex = null;
            try {
                response = (BoxResponse) get();
            } catch (InterruptedException eInterrupted) {
                ex = eInterrupted;
            } catch (ExecutionException eExecution) {
                ex = eExecution;
            } catch (CancellationException eCancellation) {
                ex = eCancellation;
            }
            if (ex != null) {
                // Interruption, execution failure and cancellation all become one BoxException
                // whose cause is the original exception.
                response = new BoxResponse(null,
                        new BoxException("Unable to retrieve response from FutureTask.", ex));
            }
            for (BoxCallbackEntry callbackEntry : listeners) {
                BoxCallback callback = callbackEntry.listener;
                // Successful responses reach onResult and failures onFailure, each one logged; with
                // an empty list nothing happens.
                if (response.exception == null) {
                    callback.onResult((BoxResult) response.body);
                    BoxLogger.logger.logSuccess(callback, callbackEntry.callback);
                } else {
                    callback.onFailure(response.exception);
                    BoxLogger.logger.logFailure(callback, response.exception);
                }
            }
        }
    }
}
