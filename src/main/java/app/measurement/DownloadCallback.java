package app.measurement;

import android.content.Context;
import android.view.View;

import com.melmetra.lyricschords.MainActivity;

import app.data.SongDatabase;

/** The home screen a song download reports back to. */
public final class DownloadCallback {

    public final MainActivity activity;
    public final SongDatabase database;

    public DownloadCallback(MainActivity activity, SongDatabase database) {
        this.activity = activity;
        this.database = database;
    }

    /**
     * Ends a download attempt on the UI thread: the watch-ad panel shows while lc_watch_ad is set
     * (its loading view belongs to adloading.AdLoader), and the song list is reloaded.
     */
    public void done() {
        boolean watchAd = activity.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).getBoolean("lc_watch_ad", false);
        activity.watchAdViews.infoLayout.setVisibility(watchAd ? View.VISIBLE : View.GONE);
        activity.refreshSongList();
    }
}
