package app.main;

import app.adsdk.AdRequestParams;
import app.adsdk.RequestBuilder;
import app.client.InitCompleteListener;
import app.interstitial.InterstitialAdUnit;

import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.MainActivity;

/**
 * Runs when the ads SDK has finished initializing: shows the banner and loads the interstitial,
 * as MainActivity.onCreate does when the SDK was already initialized.
 */
public final class MobileAdsInitListener implements InitCompleteListener {
    public final MainActivity activity;

    public MobileAdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        ApplicationContext appContext = activity.appContext;
        appContext.showBanner(activity.adContainer, activity);
        RequestBuilder builder = new RequestBuilder();
        InterstitialAdUnit.load(
                appContext,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequestParams(builder),
                new InterstitialLoadCallback(appContext));
    }
}
