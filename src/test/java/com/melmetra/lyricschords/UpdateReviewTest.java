/*
 * Checks the in-app update and review flows against ServiceConnector.store, a static hook that is
 * either empty or filled by giveStore with a fake store. The fake always reports an available
 * update and returns a fixed review intent. With no store, the update check logs an install error
 * and the review logs a review error; with the fake, the home screen starts the update flow for a
 * result and the song screen starts the review intent. noStore clears the hook after each test so
 * the fake never leaks into the next one.
 */
package com.melmetra.lyricschords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.update.UpdateInfo;
import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;
import models.Song;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import service.ServiceConnector;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UpdateReviewTest {
    /**
     * Fixed intents whose actions the tests compare against what the activities start.
     */
    static final Intent UPDATE = new Intent("store.UPDATE"), REVIEW = new Intent("store.REVIEW");

    @After
    public void noStore() {
        ServiceConnector.store = null;
    }

    static void giveStore() {
        ServiceConnector.store = new ServiceConnector.Store() {
            public UpdateInfo requestUpdateInfo(String pkg) {
                return new UpdateInfo(UpdateInfo.UPDATE_AVAILABLE, UPDATE);
            }

            public Intent requestReviewInfo(String pkg) {
                return REVIEW;
            }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String tag, String text) {
        // Returns true when any log line under the tag contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void updateCheckWithoutStoreFails() {
        MainActivity a = home();
        assertTrue(logged("UpdateCheck", "Install Error(-9)"));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void storeUpdateRunsFlow() {
        giveStore();
        MainActivity a = home();
        ShadowActivity.IntentForResult flow = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("store.UPDATE", flow.intent.getAction());
        // Reporting RESULT_CANCELED from the flow simulates the user backing out, which shows the
        // cancel toast.
        a.onActivityResult(flow.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("Update cancelled", ShadowToast.getTextOfLatestToast());
    }

    static SongDetailActivity songAfterNineMinutes() {
        ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
        app.adsEnabled = true;
        // 540000 ms is nine minutes of recorded time, enough for opening a song to request a
        // review; the stored counter is then reset to 0.
        AppUtils.putLong(app, "lc_rev_duration", 540000L);
        Song s = new Song();
        // The chained assignment sets each listed text field to "C", and the content is a one-line
        // lyric with a single chord mark.
        s.title = s.artist = s.album = s.category = s.videoId = s.chords = "C";
        s.content = "[C]La";
        Intent i = new Intent(app, SongDetailActivity.class).putExtra(".model.Song.Main", s);
        SongDetailActivity a = Robolectric.buildActivity(SongDetailActivity.class, i).setup().get();
        idle();
        assertEquals(0L, app.getSharedPreferences("lc_sh_pf", 0).getLong("lc_rev_duration", -1));
        return a;
    }

    @Test
    public void reviewAfterNineMinutes() {
        // The first song screen has no store, so nothing starts and an error is logged; the
        // second, opened after giveStore, starts the review intent.
        assertNull(shadowOf(songAfterNineMinutes()).getNextStartedActivity());
        assertTrue(logged("Review", "Review Error(-1)"));
        giveStore();
        assertEquals("store.REVIEW", shadowOf(songAfterNineMinutes()).getNextStartedActivity().getAction());
    }
}
