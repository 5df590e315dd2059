/*
 * Stand-in for Google Mobile Ads (not served by any registry here): AdError (code, message, domain).
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package com.google.android.gms.internal.ads;

public class H7_2 {
    public final int code;
    public final String message;
    public final String domain;

    public H7_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
