// Stand-in for the ads SDK's interstitial ad (InterstitialAd): load gets one from the test-mode network, show shows it full screen.
package app.interstitial;

import android.app.Activity;
import android.content.Context;

import app.adsdk.AdRequestParams;
import app.adsdk.TestAdNetwork;
import com.google.android.gms.ads.AdLoadCallback;

public class InterstitialAdUnit {
    public final String adUnitId;

    public InterstitialAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Delivers an InterstitialAdUnit to callback.onAdLoaded, or an error to callback.onAdFailedToLoad, on the main looper. */
    public static void load(Context context, String adUnitId, AdRequestParams request, AdLoadCallback callback) {
        TestAdNetwork.request(new InterstitialAdUnit(adUnitId), callback);
    }

    public void show(Activity activity) {
        TestAdNetwork.show(activity, "Test Ad (interstitial)");
    }
}
