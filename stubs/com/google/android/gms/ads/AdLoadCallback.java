// Stand-in for the ads SDK's ad load callback (AdLoadCallback): onAdLoaded receives the loaded ad, onAdFailedToLoad the load error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
