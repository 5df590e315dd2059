/*
 * The splash screen's navigate step, posted on every start: once the screen may move on (the
 * document index has loaded, or storage access is missing) it hands the launch intent to
 * handleIntent, which opens the language or the home screen; until then it checks again shortly.
 */
package com.zalvifen.fileviewer.documentreader.manipulation;

public final class SplashNavigator implements Runnable {
    public final SplashMainActivity activity;

    public SplashNavigator(int kind, SplashMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.handlingIntent) {
            return;
        }
        if (activity.shouldNavigate) {
            activity.handleIntent();
        } else if (activity.handler != null) {
            activity.handler.postDelayed(this, 100L);
        }
    }
}
