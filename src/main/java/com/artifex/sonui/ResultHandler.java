/*
 * Hook that an app can give the explorer and editor activities for one request code of its own:
 * handleResult takes that result, and check decides whether the explorer may show itself. The
 * activities keep none by default.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.Intent;

public interface ResultHandler {
    int getRequestCode();
    boolean handleResult(int requestCode, int resultCode, Intent data, Activity activity);
    boolean check(Activity activity);
}
