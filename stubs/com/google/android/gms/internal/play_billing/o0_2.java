/*
 * Stand-in for Google Play Billing (not served by any registry here): the client's logging.
 * It answers unpaid: no products, no purchases, and a purchase flow that does not complete.
 */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class o0_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
