package app.measurement;

import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import account.UserState;
import toasts.ToastHelper;
import utils.AppUtils;

/**
 * A request for new songs: the screen's context (weak), its DownloadCallback, and the UserState
 * holding the download rights.
 */
public final class SongDownloadRequest {

    public WeakReference<Context> context;
    public DownloadCallback callback;
    public UserState userState;

    public SongDownloadRequest(WeakReference<Context> context, DownloadCallback callback, UserState userState) {
        this.context = context;
        this.callback = callback;
        this.userState = userState;
    }

    /**
     * The address to ask: the server set in lc_server_url (default this machine, port 8080), with
     * after = the highest song id held, so only newer songs come back. Null once the screen is gone.
     */
    public String getAddress() {
        Context context = this.context.get();
        if (context == null) {
            return null;
        }
        String server = context.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE)
                .getString("lc_server_url", "http://127.0.0.1:8080/songs");
        long latest = DatabaseUtils.longForQuery(callback.database.getReadableDatabase(),
                "SELECT IFNULL(MAX(id), 0) FROM song", null);
        return Uri.parse(server).buildUpon().appendQueryParameter("after", String.valueOf(latest)).build().toString();
    }

    /** Finishes a stored download: uses up the rights, closes the watch-ad panel, tells the user. */
    public void finish(Context context, JSONObject json) {
        AppUtils.putBoolean(context, "lc_watch_ad", false);
        userState.canDownload = false;
        callback.done();
        int count = json.optJSONArray("content").length();
        ToastHelper.show(context, count == 1 ? "1 new song added" : count + " new songs added", Toast.LENGTH_LONG);
    }
}
