// Stand-in for the ads SDK's reward listener: told when the user has earned the reward of a rewarded ad.
package app.adsdk;

public interface RewardListener {
    void onUserEarnedReward();
}
