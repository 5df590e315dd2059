/*
 * Receives the events of one rewarded ad: attach, failure, shown, dismissed and mute state.
 */
package rewarded;

import com.google.android.gms.internal.ads.H7_2;

public interface RewardedAdCallback{
    void attachAd(H7_2 error);

    void onAdFailed();

    void onAdDismissed();

    void onAdShown();

    void setMuted(boolean muted);
}
