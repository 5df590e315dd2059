/*
 * Stand-in for the closed document SDK's activity helper (com.artifex.sonui.util.ActivityHelper),
 * which fits an activity's window to the SDK's own UI. The stand-in's screens need no such set-up,
 * so setup leaves the activity as it is.
 */
package com.artifex.sonui.util;

import android.app.Activity;

public class ActivityHelper {
    public static void setup(Activity activity, boolean explorer) {
    }
}
