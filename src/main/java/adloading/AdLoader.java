package adloading;

import android.app.Activity;
import android.view.View;

import app.adsdk.AdRequestParams;
import app.adsdk.RequestBuilder;
import app.adsdk.RewardedAd;

import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads and holds the rewarded ad that unlocks the song download. While a load runs the watch-ad
 * panel shows its loading view instead of the watch button; when it ends the button comes back,
 * and the panel shows while lc_watch_ad is set.
 */
public final class AdLoader extends AdLoadCallback {
    public RewardedAd loadedAd;
    public long loadTimestamp;
    public final Activity activity;

    public AdLoader(MainActivity activity) {
        this.activity = activity;
    }

    public void load() {
        activity.findViewById(R.id.watch_ad_loading).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.ok_watch).setVisibility(View.GONE);
        RequestBuilder builder = new RequestBuilder();
        RewardedAd.load(activity, "YOUR_REWARDED_AD_UNIT_ID", new AdRequestParams(builder), this);
    }

    @Override
    public void onAdLoaded(Object rewardedAd) {
        loadedAd = (RewardedAd) rewardedAd;
        loadTimestamp = System.currentTimeMillis();
        showWatchButton();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Without an ad the button still comes back; a click then reports that no ad is ready.
        loadedAd = null;
        showWatchButton();
    }

    private void showWatchButton() {
        if (activity.getSharedPreferences("lc_sh_pf", Activity.MODE_PRIVATE).getBoolean("lc_watch_ad", false)) {
            activity.findViewById(R.id.watch_ad_info).setVisibility(View.VISIBLE);
        }
        activity.findViewById(R.id.watch_ad_loading).setVisibility(View.GONE);
        activity.findViewById(R.id.watch_ad_progress).setVisibility(View.GONE);
        activity.findViewById(R.id.ok_watch).setVisibility(View.VISIBLE);
    }
}
