/*
 * Stand-in for the Box Android SDK (not served by any registry here): the work of a request's
 * task (kind 5, the only one used): it sends the request and answers with its result or failure.
 */
package app.media;

import app.box.request.BoxRequest;
import app.box.request.BoxResponse;

import java.util.concurrent.Callable;

public class RequestCallable implements Callable<BoxResponse> {
    private final BoxRequest request;

    public RequestCallable(int kind, BoxRequest request) {
        this.request = request;
    }

    @Override
    public BoxResponse call() {
        try {
            return new BoxResponse(request.send(), null);
        } catch (Exception e) {
            return new BoxResponse(null, e);
        }
    }
}
