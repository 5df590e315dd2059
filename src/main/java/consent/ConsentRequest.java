/*
 * Rewarded-ad helper of the tool screens: show() loads a rewarded ad for the activity and reports
 * each outcome to the listener (a RewardedAdCallback) through RewardedAdLoadCallback. isFocus set
 * drops the next loaded ad; handled records that a show request has been answered.
 */
package consent;

import android.app.Activity;

import adrequest.AdLoadRequest;
import adrequest.RequestOptions;

import com.google.android.gms.internal.ads.kd;

import rewarded.RewardedAdLoadCallback;

public final class ConsentRequest {
    public final Activity activity;
    public final Object listener;
    public kd rewardedAd;
    public boolean isFocus;
    public boolean handled;

    public ConsentRequest(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void show() {
        handled = false;
        kd.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdLoadRequest(new RequestOptions(3)), new RewardedAdLoadCallback(this));
    }
}
