// Stand-in for the ads SDK's rewarded ad: load asks the test-mode network; show shows the ad, and a test ad grants its reward at once.
package app.adsdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public class RewardedAd {
    public final String adUnitId;

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Delivers a RewardedAd to callback.onAdLoaded, or an error to callback.onAdFailedToLoad, on the main looper. */
    public static void load(Context context, String adUnitId, AdRequestParams request, AdLoadCallback callback) {
        TestAdNetwork.request(new RewardedAd(adUnitId), callback);
    }

    public void show(Activity activity, RewardListener listener) {
        TestAdNetwork.show(activity, "Test Ad (rewarded)");
        listener.onUserEarnedReward();
    }
}
