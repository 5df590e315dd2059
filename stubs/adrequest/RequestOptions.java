/*
 * Stand-in for Google Mobile Ads (not served by any registry here): AdRequest.Builder (app-open).
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adrequest;

public class RequestOptions {
    public RequestOptions(int kind) {
    }
}
