/*
 * Callbacks from a rewarded ad, each receiving the ad that raised the event.
 */
package ralvaVio;

public interface RewardedAdListener {
    void onRewardedAdCompleted(RewardedAdBase ad);
    void onRewardedAdClick(RewardedAdBase ad);
    void onRewardedAdClosed(RewardedAdBase ad);
    void onRewardedAdShowed(RewardedAdBase ad);
}
