/*
 * Stand-in for the Box Android SDK (not served by any registry here): its static configuration,
 * the app's client id and secret and the application context that sessions start from.
 */
package com.box.androidsdk.content;

import android.content.Context;

public class BoxConfig {
    public static String CLIENT_ID;
    public static String CLIENT_SECRET;
    public static Context APPLICATION_CONTEXT;
}
