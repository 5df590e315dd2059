/*
 * Stand-in for Google Mobile Ads (not served by any registry here): LoadAdError as the rewarded load callback names it.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package action;

import com.google.android.gms.internal.ads.H7_2;

public class DelayedAction extends H7_2 {
    public DelayedAction(int code, String message, String domain) {
        super(code, message, domain);
    }
}
