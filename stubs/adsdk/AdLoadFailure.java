/*
 * Stand-in for Google Mobile Ads (not served by any registry here): LoadAdError as the interstitial load callback names it.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adsdk;

import com.google.android.gms.internal.ads.H7_2;

public class AdLoadFailure extends H7_2 {
    public AdLoadFailure(int code, String message, String domain) {
        super(code, message, domain);
    }
}
