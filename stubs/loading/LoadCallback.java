/*
 * Stand-in for Google Mobile Ads (not served by any registry here): RewardedAdLoadCallback.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package loading;

import action.DelayedAction;

public abstract class LoadCallback {
    public void onLoaded(Object rewardedAd) {
    }

    public void onFailedToLoad(DelayedAction loadAdError) {
    }
}
