/*
 * Stand-in for Google Mobile Ads (not served by any registry here): OnUserEarnedRewardListener.
 * No ad ever loads: each load reports failure to its callback on the main thread.
 */
package adrequest;

public interface RequestFailureListener {
    void onUserEarnedReward(Object rewardItem);
}
