package app.measurement;

import android.content.Context;

import com.melmetra.lyricschords.MainActivity;

import java.lang.ref.WeakReference;

import account.UserState;
import adloading.WatchAdHandler;
import app.data.SongDatabase;

/**
 * Fetches the songs the app does not have yet from the song server. Without download rights a
 * response with new songs opens the watch-ad panel; the reward grants the rights (held in
 * userState, for this screen only) and the handler starts the pending download again.
 */
public final class AdFlow {

    public final WatchAdHandler watchAdHandler;
    public final UserState userState = new UserState(false);
    /** The screen and database of the last start, which a reward downloads for. */
    public MainActivity activity;
    public SongDatabase database;
    /** The running download, if any; a start while it runs is dropped. */
    public Thread download;

    public AdFlow() {
        watchAdHandler = new WatchAdHandler(this);
    }

    public synchronized void start(MainActivity activity, SongDatabase database) {
        this.activity = activity;
        this.database = database;
        if (download != null && download.isAlive()) {
            return;
        }
        SongDownloadRequest request = new SongDownloadRequest(new WeakReference<Context>(activity), new DownloadCallback(activity, database), userState);
        download = new Thread(new SongDownloadRunnable(request));
        download.start();
    }
}
