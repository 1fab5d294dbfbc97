package app.measurement;

import android.os.Handler;
import android.os.Looper;

import com.melmetra.lyricschords.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.AppUtils;

/**
 * Runs the request off the UI thread and hands the response body to GenericTask kind 10
 * on the UI thread. A failed connection changes no view before a reward; after one, the watched ad
 * is used up, so a fresh one loads and the watch-ad panel can offer it again.
 */
public final class SongDownloadRunnable implements Runnable {

    public SongDownloadRequest request;

    public SongDownloadRunnable(SongDownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        String address = request.getAddress();
        if (address == null) {
            return;
        }
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in == null) {
                    return;
                }
                body = AppUtils.readText(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (request.userState.canDownload) {
                MainActivity activity = request.callback.activity;
                activity.runOnUiThread(activity.adLoader::load);
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new GenericTask(this, 10, body));
    }
}
