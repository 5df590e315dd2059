/*
 * Stand-in for Google Mobile Ads (not served by any registry here): the holder of a full-screen ad's content callback.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class ContentCallbackHolder {
    public FullScreenContentCallback a;
}
