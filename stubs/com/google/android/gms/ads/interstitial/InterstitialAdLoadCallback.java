// Stand-in for the ads SDK's interstitial load callback (InterstitialAdLoadCallback): the AdLoadCallback that InterstitialAd.load takes.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
