// Stand-in for the ads SDK's interstitial ad (InterstitialAd): a loads one from the test-mode network, b shows it full screen.
package app.interstitial;

import android.app.Activity;
import android.content.Context;

import app.adsdk.AdRequestParams;
import app.adsdk.TestAdNetwork;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdUnit {
    public final String adUnitId;

    public InterstitialAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Delivers an InterstitialAdUnit to callback.onAdLoaded, or an error to callback.onAdFailedToLoad, on the main looper. */
    public static void a(Context context, String adUnitId, AdRequestParams request, InterstitialAdLoadCallback callback) {
        TestAdNetwork.request(new InterstitialAdUnit(adUnitId), callback);
    }

    public void b(Activity activity) {
        TestAdNetwork.show(activity, "Test Ad (interstitial)");
    }
}
