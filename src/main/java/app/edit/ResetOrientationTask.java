/*
 * Posted two seconds after a slideshow closes (kind 5): lets the screen follow the sensor again
 * after it was held in portrait.
 */
package app.edit;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public final class ResetOrientationTask implements Runnable {
    public final int kind;
    public final Activity activity;

    public ResetOrientationTask(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
