/*
 * Stand-in for the Box Android SDK (not served by any registry here): how often and how far apart
 * a request is retried, under the name that app/box uses.
 */
package app.box.request;

public class BoxRetryPolicy {
    public final BoxRequest request;
    public int retryCount;
    public int delayMillis;

    public BoxRetryPolicy(BoxRequest request) {
        this.request = request;
    }
}
