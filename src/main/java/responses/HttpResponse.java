/*
 * Follow-up action that DocumentCoroutine case 15 hands to InterstitialAdManager from the snapshot
 * screen with the saved picture's path: once the interstitial step is over, the picture is shown on
 * the result screen. kind and flag are kept as the caller passes them (5, false).
 */
package responses;

import app.ads2.InterstitialCallback;

import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;

public final class HttpResponse implements InterstitialCallback {
    public final SnapDocActivity activity;
    public final String path;
    public final int kind;
    public final boolean flag;

    public HttpResponse(SnapDocActivity activity, String path, int kind, boolean flag) {
        this.activity = activity;
        this.path = path;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onAdFinished() {
        activity.shareImage(path);
    }
}
