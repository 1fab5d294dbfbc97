package app.main;

import app.interstitial.InterstitialAdUnit;
import com.melmetra.lyricschords.ApplicationContext;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Sets the context's interstitialAd when onAdLoaded delivers one and clears it to null when
 * onAdFailedToLoad reports an error.
 */
public final class InterstitialLoadCallback extends AdLoadCallback {

    public final ApplicationContext context;
    public InterstitialLoadCallback(ApplicationContext context){
        this.context = context;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        context.interstitialAd = (InterstitialAdUnit) interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        context.interstitialAd = null;
    }
}
