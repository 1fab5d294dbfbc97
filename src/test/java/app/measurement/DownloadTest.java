/*
 * Robolectric tests of the reward-gated song download on the main screen, run against a local
 * SongServer that serves a JSON stub. Before each test, the server's address is stored in
 * lc_server_url. settle waits for AdFlow's download thread and then drains the main looper, so the
 * UI work the thread posted actually runs. The cases are an ad with no fill, a download that fails
 * after the reward, and a server path that answers with some other status.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import app.adsdk.TestAdNetwork;
import app.data.SongDatabase;
import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;
import com.sun.net.httpserver.HttpServer;
import models.Song;
import songserver.SongServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("lc_sh_pf", 0);
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; useServerPath reads the chosen port back from
        // the server.
        server = SongServer.start(0, Paths.get("stubs/songserver/songs.json"));
        useServerPath("/songs");
    }

    @After
    public void stop() {
        server.stop(0);
        // noFill is static, so it is reset after every test; otherwise a no-fill test would leak
        // into the next one.
        TestAdNetwork.noFill = false;
    }

    private void useServerPath(String path) {
        // commit writes synchronously, so the URL is stored before the activity is built and reads
        // it.
        prefs.edit().putString("lc_server_url", "http://127.0.0.1:" + server.getAddress().getPort() + path).commit();
    }

    /** Waits for the download thread, then runs what it posted to the UI thread. */
    public static void settle(AdFlow flow) throws InterruptedException {
        // First it polls up to 500 × 20 ms, which is 10 s, for the thread to exist, then it waits
        // up to another 10 s for the thread to end.
        for (int i = 0; i < 500 && flow.download == null; i++) Thread.sleep(20);
        flow.download.join(10000);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Delivers the connectivity broadcast straight to the activity's receiver, as the system would
     * on reconnect, then runs whatever that posts.
     */
    private static void reconnect(MainActivity a) {
        a.connectivityReceiver.onReceive(a, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newSongsWaitForRewardThenDownloadOnce() throws Exception {
        TestAdNetwork.noFill = true;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(a.adFlow);
        SongDatabase db = new SongDatabase(app, false);
        // With no ad filled, nothing is downloaded yet: song 101 is missing, lc_watch_ad is set
        // and the watch-ad panel shows.
        assertNull(db.getSong(101));
        assertTrue(prefs.getBoolean("lc_watch_ad", false));
        assertEquals(View.VISIBLE, a.watchAdViews.infoLayout.getVisibility());

        reconnect(a);
        View watch = a.findViewById(R.id.ok_watch);
        watch.performClick();
        // A click with no ad ready only shows this toast, and the button stays usable without a
        // progress spinner.
        assertEquals("No ad is ready yet. Please try again in a moment.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, watch.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.watch_ad_progress).getVisibility());

        TestAdNetwork.noFill = false;
        reconnect(a);
        watch.performClick();
        settle(a.adFlow);
        // The three stub songs join the six shipped ones for 9 in total. The flag clears, the
        // panel hides and the newest, id 103, heads the list.
        assertEquals("Sleepy Ferris Wheel", db.getSong(102).title);
        assertEquals("Juno Pellar", db.getSong(101).artist);
        assertEquals(9, db.listSongs(SongDatabase.BY_TITLE, null).size());
        assertFalse(prefs.getBoolean("lc_watch_ad", true));
        assertEquals(View.GONE, a.watchAdViews.infoLayout.getVisibility());
        assertEquals("3 new songs added", ShadowToast.getTextOfLatestToast());
        assertEquals(103, ((Song) a.songAdapter.getSongsCopy().get(0)).id);

        // A later reconnect must not fetch again: the count stays 9 and the flag stays cleared.
        reconnect(a);
        settle(a.adFlow);
        assertEquals(9, db.listSongs(SongDatabase.BY_TITLE, null).size());
        assertFalse(prefs.getBoolean("lc_watch_ad", true));
    }

    @Test
    public void failedDownloadAfterRewardGivesWatchButtonBack() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(a.adFlow);
        reconnect(a);
        // The port is kept so the server can restart on the same address the stored URL points to.
        int port = server.getAddress().getPort();
        // Stopping the server before the click makes the post-reward download fail, which must
        // bring the watch button back and hide progress.
        server.stop(0);
        View watch = a.findViewById(R.id.ok_watch);
        watch.performClick();
        settle(a.adFlow);
        assertEquals(View.VISIBLE, watch.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.watch_ad_progress).getVisibility());

        server = SongServer.start(port, Paths.get("stubs/songserver/songs.json"));
        watch.performClick();
        settle(a.adFlow);
        assertEquals("3 new songs added", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.watchAdViews.infoLayout.getVisibility());
    }

    @Test
    public void otherStatusEndsWithoutChange() throws Exception {
        // A path that is not the song endpoint: the flag set beforehand, the visible panel and the
        // six shipped songs all stay as they were.
        useServerPath("/old-api");
        prefs.edit().putBoolean("lc_watch_ad", true).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(a.adFlow);
        assertEquals(View.VISIBLE, a.watchAdViews.infoLayout.getVisibility());
        assertEquals(6, new SongDatabase(app, false).listSongs(SongDatabase.BY_TITLE, null).size());
        assertTrue(prefs.getBoolean("lc_watch_ad", false));
    }
}
