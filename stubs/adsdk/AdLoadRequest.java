/*
 * Stand-in for Google Mobile Ads (not served by any registry here): AdRequest (interstitial).
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adsdk;

public class AdLoadRequest {
    public AdLoadRequest(AdLoadRequestBuilder builder) {
    }
}
