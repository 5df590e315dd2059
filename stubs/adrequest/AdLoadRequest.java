/*
 * Stand-in for Google Mobile Ads (not served by any registry here): AdRequest (app-open and rewarded).
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adrequest;

public class AdLoadRequest {
    public AdLoadRequest(RequestOptions builder) {
    }
}
