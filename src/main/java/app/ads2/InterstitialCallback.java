/*
 * Told by InterstitialAdManager when the interstitial flow is over, whether an ad was shown or not.
 */
package app.ads2;

public interface InterstitialCallback {
    void onAdFinished();
}
