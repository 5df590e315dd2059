/*
 * Follow-up action that DocumentCoroutine case 5 hands to InterstitialAdManager from the viewer:
 * once the interstitial step is over, whether an ad showed or not, it opens the file in an app
 * that can view it.
 */
package openers;

import android.app.Activity;

import app.ads2.InterstitialCallback;
import app.bitmap.FileOpener;

import java.io.File;

public final class SqlOpener implements InterstitialCallback {
    public final Activity activity;
    public final File file;

    public SqlOpener(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onAdFinished() {
        FileOpener.open(activity, file);
    }
}
