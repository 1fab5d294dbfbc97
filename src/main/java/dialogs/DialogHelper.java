package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.Song;
import ui.AlertDialogConfig;
import utils.AppUtils;

public final class DialogHelper {

    private DialogHelper() {
    }

    /** A dialog with the config's title, message and icon and "Yes" / "No" buttons. */
    public static void show(Activity activity, AlertDialogConfig config) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton("Yes", config.positiveListener)
                .setNegativeButton("No", config.negativeListener);
        if (config.icon != 0) {
            builder.setIcon(config.icon);
        }
        builder.show();
    }

    /** The song screen tips; once shown they no longer open by themselves. */
    public static void showTips(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Tips")
                .setMessage("- Swipe left or right for the next or previous song.\n"
                        + "- Pinch to make the lyrics bigger or smaller.\n"
                        + "- Transpose moves the chords up or down.\n"
                        + "- Auto scroll plays the song down the screen; tap the lyrics to stop.\n"
                        + "- The heart adds the song to your favourites.")
                .setPositiveButton("OK", null)
                .show();
        AppUtils.putBoolean(activity, "song_detail_first", false);
    }

    /**
     * The play history. Preference lc_history_list (file lc_sh_pf) holds a JSON array of
     * {"id": int, "title": String} objects, newest first, at most 20, e.g.
     * [{"id":4,"title":"Blue Tram Home"},{"id":1,"title":"Paper Boats"}]. A missing or
     * unreadable value is an empty history. Returns a new list of Songs holding id and title.
     */
    public static ArrayList<Song> loadHistory(Context context) {
        ArrayList<Song> history = new ArrayList<>();
        String stored = context.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).getString("lc_history_list", null);
        if (stored == null) {
            return history;
        }
        try {
            JSONArray entries = new JSONArray(stored);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                Song song = new Song();
                song.id = entry.getInt("id");
                song.title = entry.getString("title");
                history.add(song);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            history.clear();
        }
        return history;
    }
}
