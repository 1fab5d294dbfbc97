package app.main;

import app.interstitial.InterstitialAdUnit;
import com.melmetra.lyricschords.ApplicationContext;

import l2.m_2;

/**
 * Sets the context's interstitialAd when k delivers one and clears it to null when j reports an
 * error.
 */
public final class InterstitialLoadCallback extends x2.b_2 {

    public final ApplicationContext context;
    public InterstitialLoadCallback(ApplicationContext context){
        this.context = context;
    }

    @Override
    public void k(Object interstitialAd) {
        context.interstitialAd = (InterstitialAdUnit) interstitialAd;
    }

    @Override
    public void j(m_2 adError) {
        context.interstitialAd = null;
    }
}
