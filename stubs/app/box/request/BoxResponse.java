/*
 * Stand-in for the Box Android SDK (not served by any registry here): the outcome of a request,
 * its answer or its failure, under the name that app/box uses.
 */
package app.box.request;

public class BoxResponse {
    public final Object body;
    public final Exception exception;

    public BoxResponse(Object body, Exception exception) {
        this.body = body;
        this.exception = exception;
    }
}
