/*
 * Stand-in for the Box Android SDK (not served by any registry here): its string checks.
 */
package com.box.androidsdk.content.utils;

public class SdkUtils {
    /** null, empty or only white space */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** null or empty */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
