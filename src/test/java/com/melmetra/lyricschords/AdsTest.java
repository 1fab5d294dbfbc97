/*
 * Drives MainActivity under Robolectric to check the app's ad handling: initialisation, the shared
 * banner, the interstitial shown on resume, connectivity changes and the watch-ad button. The
 * helpers share the application context and a NetworkInfo captured at setup. net() swaps the
 * active network, broadcasts the change and drains the main looper. start() waits for the
 * activity's failing song downloads through DownloadTest.settle, so later assertions do not race
 * with work those downloads post to the UI thread. Ads live on the application object, so they
 * persist across the activities a test builds.
 */
package com.melmetra.lyricschords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import app.adsdk.BannerAdView;
import app.adsdk.RewardedAd;
import app.measurement.DownloadTest;
import app.client.AdsSettingManager;
import app.interstitial.InterstitialAdUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    ApplicationContext app;
    /**
     * Captured in setUp so that net(true) can restore this same network after net(false) has
     * cleared it.
     */
    NetworkInfo online;

    @Before
    public void setUp() {
        app = (ApplicationContext) RuntimeEnvironment.getApplication();
        online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    }

    /**
     * Runs every task queued on the main looper, so receivers and posted UI work take effect
     * before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity start() throws InterruptedException {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Downloads fail here (no song server); each is waited for, with what it posted to the UI thread.
        DownloadTest.settle(a.adFlow);
        return a;
    }

    void net(boolean on) {
        // A null active network makes the connectivity manager report the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on ? online : null);
        // The app reacts to this broadcast; changing the shadow alone raises no event.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    boolean shown(MainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void initShowsBannerAndLoadsInterstitial() throws Exception {
        // Clears the singleton's flags so that an initialisation left over from another test
        // cannot make start() skip it.
        AdsSettingManager m = AdsSettingManager.getInstance();
        m.initialized = false;
        m.initializing = false;
        MainActivity a = start();
        assertTrue(m.initialized);
        assertSame(a.adContainer, app.bannerAdView.getParent());
        assertTrue(app.bannerAdView.loaded);
        assertNotNull(app.interstitialAd);
    }

    @Test
    public void bannerMovesToNewScreenAndIsRebuiltOnRotation() throws Exception {
        MainActivity first = start();
        BannerAdView banner = app.bannerAdView;
        // A second screen built while the first is alive; because the banner is held by the
        // application, it is moved rather than recreated.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity second = c.get();
        assertSame(banner, app.bannerAdView);
        assertSame(second.adContainer, banner.getParent());
        assertEquals(0, first.adContainer.getChildCount());

        // The portrait width is kept so the banner rebuilt in landscape can be shown to use a
        // different size.
        int width = banner.adSize.width;
        RuntimeEnvironment.setQualifiers("+land");
        // Delivers the landscape configuration; the assertions show the old banner detached and a
        // new one placed in the same container.
        c.configurationChange();
        idle();
        assertNull(banner.getParent());
        assertSame(second.adContainer, app.bannerAdView.getParent());
        assertNotEquals(width, app.bannerAdView.adSize.width);
    }

    @Test
    public void interstitialShowsOnResumeAfterSongTimeWhenOnline() throws Exception {
        // With watch-ad on, the offline failure of the download brings up the internet panel
        // instead of the ad info.
        AppUtils.putBoolean(app, "lc_watch_ad", true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        InterstitialAdUnit first = app.interstitialAd;
        assertNotNull(first);
        // 180000 ms is three minutes of screen time since the last interstitial; the assertions
        // after reconnecting show this amount qualifies.
        app.screenTimeSinceInterstitial = 180000;
        net(false);
        // Offline start: the failed download leaves the internet panel alone on screen.
        DownloadTest.settle(c.get().adFlow);
        assertTrue(shown(c.get(), R.id.watch_ad_internet_required) && !shown(c.get(), R.id.watch_ad_info));
        // An offline resume neither shows a dialog nor replaces the loaded interstitial.
        c.pause().resume();
        assertSame(first, app.interstitialAd);
        assertNull(ShadowDialog.getLatestDialog());

        net(true);
        // The online resume shows the interstitial, resets the counter to 0 and loads a new ad in
        // place of the shown one.
        c.pause().resume();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, app.screenTimeSinceInterstitial);
        assertNotNull(app.interstitialAd);
        assertNotSame(first, app.interstitialAd);
    }

    @Test
    public void connectivityTogglesAdsToastsAndInternetPanel() throws Exception {
        MainActivity a = start();
        net(true);
        DownloadTest.settle(a.adFlow);
        assertTrue(app.adsEnabled);
        // The first broadcast finds the app already online, so no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
        AppUtils.putBoolean(app, "lc_watch_ad", true);

        net(false);
        assertFalse(app.adsEnabled);
        assertEquals("Internet connection lost", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a, R.id.watch_ad_internet_required));
        // The panel's OK button closes it.
        a.findViewById(R.id.ok_internet).performClick();
        assertFalse(shown(a, R.id.watch_ad_internet_required));

        // A second offline broadcast reopens the panel that the user has just closed.
        net(false);
        assertTrue(shown(a, R.id.watch_ad_internet_required));
        net(true);
        assertTrue(app.adsEnabled);
        assertEquals("Internet connection restored", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a, R.id.watch_ad_internet_required));
        // With watch-ad on, reconnecting loads the rewarded ad, and the panel offers it.
        assertNotNull(a.adLoader.loadedAd);
        assertTrue(shown(a, R.id.ok_watch) && shown(a, R.id.watch_ad_info));
        // Losing the connection again shows the internet panel over the offered ad.
        net(false);
        assertTrue(shown(a, R.id.watch_ad_internet_required));
    }

    @Test
    public void watchAdButton() throws Exception {
        MainActivity a = start();
        View button = a.findViewById(R.id.ok_watch);
        // Offline, the tap only shows a toast and never reaches the progress view.
        button.performClick();
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a, R.id.watch_ad_progress));

        net(true);
        DownloadTest.settle(a.adFlow);
        a.adLoader.load();
        idle();
        RewardedAd stale = a.adLoader.loadedAd;
        // Moves the load time back by 14,100,001 ms (3 h 55 min plus 1 ms); the next tap then
        // treats the ad as stale and loads a replacement instead of showing it.
        a.adLoader.loadTimestamp -= 14100001L;
        button.performClick();
        idle();
        assertNotNull(a.adLoader.loadedAd);
        assertNotSame(stale, a.adLoader.loadedAd);

        RewardedAd fresh = a.adLoader.loadedAd;
        // A fresh ad is shown in a dialog when the button is tapped.
        button.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The reward's download fails (no song server), so another ad replaces the used one.
        DownloadTest.settle(a.adFlow);
        assertNotSame(fresh, a.adLoader.loadedAd);
    }
}
