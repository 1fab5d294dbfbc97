/*
 * Application subclass that holds ad state shared by every activity. It installs extra dex code
 * when the base context attaches and applies the saved night mode at startup. It owns one banner
 * view and one interstitial slot. Activities call showBanner or reloadBanner to move that single
 * banner into their own layout. They call showInterstitialIfReady to show a loaded interstitial
 * once enough screen time has built up, which also requests the next one.
 */
package com.melmetra.lyricschords;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.lw0;

import app.theme.NightModeDelegate;

import utils.AppUtils;

import app.adsdk.AdRequestParams;
import app.adsdk.BannerAdView;
import app.adsdk.BannerSize;
import app.adsdk.RequestBuilder;

import app.adsutil.ClientUtil;

import app.interstitial.InterstitialAdUnit;

import app.dex.DexInstaller;

import app.main.InterstitialLoadCallback;

public class ApplicationContext extends Application {
    /**
     * The loaded interstitial; it is set to null right after it is shown.
     */
    public InterstitialAdUnit interstitialAd;
    public boolean adsEnabled;
    public boolean interstitialLoaded;
    /**
     * Screen time in milliseconds, compared with 180000 (three minutes) and reset to 0 when an
     * interstitial is shown.
     */
    public long screenTimeSinceInterstitial;
    public BannerAdView bannerAdView;
    public BannerAdView secondaryBannerAdView;
    public int scrollSpeed = 5;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The lc_theme_sl preference defaults to -1 when unset and is passed as-is to
        // setDefaultNightMode.
        NightModeDelegate.setDefaultNightMode(AppUtils.getIntPreference(this, "lc_theme_sl", -1));
    }

    @Override
    public final void attachBaseContext(Context base) {
        // attachWithDexInstall runs super.attachBaseContext first, so DexInstaller.install sees a
        // context whose base is already set.
        attachWithDexInstall(base);
        DexInstaller.install(this);
    }

    public final void attachWithDexInstall(Context base) {
        super.attachBaseContext(base);
        DexInstaller.install(this);
    }

    /**
     * Each call replaces bannerAdView with a fresh view and starts loading it; detaching the old
     * view from its layout is left to the callers.
     */
    public final void loadBanner(Activity activity) {
        bannerAdView = new BannerAdView(this);
        bannerAdView.setAdSize(getAdSize(activity));
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        RequestBuilder builder = new RequestBuilder();
        AdRequestParams adRequest = new AdRequestParams(builder);

        bannerAdView.loadAd(adRequest);
    }

    public final BannerSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated; for example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        BannerSize adSize = BannerSize.BANNER;

        lw0 clientUtil = ClientUtil.b;
        Resources resources =
                ((getApplicationContext() != null)
                                ? getApplicationContext()
                                : this)
                        .getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp = -1;
        if (resources != null
                && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp, rounded; for example, 2340 px at density 2.75 gives 851.
            screenHeightDp =
                    Math.round(
                            (float) displayMetrics.heightPixels
                                    / (float) displayMetrics.density);
        }
        // Without usable metrics, BannerSize.INVALID is used instead of a computed size.
        if (screenHeightDp == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // Height is capped at 15% of the screen height and at 90dp, and never below 50dp
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
            int adHeight;
            // Each width band either scales by the 728x90, 468x60 or 320x50 ratio or uses a fixed
            // height; for example, 392 dp falls in the last band, 392/320*50 = 61.25 rounds to 61,
            // and min(61, 90) and max(61, 50) both leave 61.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728f) * 90f);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468f) * 60f);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320f) * 50f);
            }
            int height = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new BannerSize(adWidth, height);
        }

        // The flag is set on whichever size is returned, including BannerSize.INVALID.
        adSize.anchoredAdaptive = true;
        return adSize;
    }

    /**
     * Creates the banner on first use, then moves it from whatever ViewGroup holds it into
     * linearLayout, because a view can have only one parent.
     */
    public final void showBanner(LinearLayout linearLayout, Activity activity) {
        if (bannerAdView == null) {
            loadBanner(activity);
        }
        if (bannerAdView != null) {
            ViewParent parent = bannerAdView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bannerAdView);  // Detach from previous parent
            }
            linearLayout.addView(bannerAdView);
        }
    }

    /**
     * Unlike showBanner, this always builds and loads a new banner; the old one is first removed
     * from its layout.
     */
    public final void reloadBanner(LinearLayout linearLayout, Activity activity) {
        if (bannerAdView != null) {
            ViewParent parent = bannerAdView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bannerAdView);  // Remove from previous parent
            }
        }
        loadBanner(activity);  // Reload the banner ad
        linearLayout.addView(bannerAdView);  // Add the new ad view
    }

    /**
     * Shows the stored interstitial only when at least three minutes of screen time have passed
     * and ads are enabled. Whenever those two conditions hold, it also starts loading the next
     * interstitial, even if none was ready to show. Returns whether one was shown; a context that
     * is not an Activity throws IllegalArgumentException.
     */
    public final boolean showInterstitialIfReady(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            boolean shown = false;

            // For example, 200000 ms passes this check, while 120000 ms does not.
            if (screenTimeSinceInterstitial >= 3 * 60 * 1000 && adsEnabled) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    interstitialAd = null;
                    screenTimeSinceInterstitial = 0;
                    shown = true;
                }
                RequestBuilder builder = new RequestBuilder();

                InterstitialAdUnit.load(
                        this,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        new AdRequestParams(builder),
                        new InterstitialLoadCallback(this));
            }
            return shown;
        } else {
            throw new IllegalArgumentException("Context must be an Activity");
        }
    }
}
