/*
 * Runs one of three song screen jobs chosen by kind; any other kind does nothing. The history and
 * favourites jobs work on the static SongDetailActivity.song and the activity's historyStore. The
 * scroll step touches views, so it is handed to the UI thread, and it clears activity.scrollTask
 * under the activity's lock, the same lock ContentClickListener takes.
 */
package detail;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ScrollView;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;

import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import dialogs.DialogHelper;

import models.Song;

/**
 * Song screen work selected by kind: 0 adds the song to the play history, 1 writes the
 * favourites file, 3 is one auto-scroll step.
 */
public final class SongDetailTask implements Runnable {
    public final SongDetailActivity activity;
    public final int kind;

    public SongDetailTask(SongDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                addToHistory();
                break;
            case 1:
                saveFavourites();
                break;
            case 3:
                activity.runOnUiThread(this::scrollStep);
                break;
        }
    }

    /** The song goes first in lc_history_list, in the format DialogHelper.loadHistory reads. */
    private void addToHistory() {
        Song song = SongDetailActivity.song;
        // A class-wide lock keeps the read, merge and write of the history whole across
        // SongDetailTask instances, so two adds cannot drop each other's entry.
        synchronized (SongDetailTask.class) {
            JSONArray entries = new JSONArray();
            try {
                entries.put(new JSONObject().put("id", song.id).put("title", song.title));
                ArrayList<Song> history = DialogHelper.loadHistory(activity);
                // The current song plus up to 19 older entries; an older entry with the same id is
                // skipped, so the song appears once, at the top.
                for (int i = 0; i < history.size() && entries.length() < 20; i++) {
                    if (history.get(i).id != song.id) {
                        entries.put(new JSONObject().put("id", history.get(i).id).put("title", history.get(i).title));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure nothing is written and the stored history stays as it was.
                return;
            }
            // commit writes synchronously while the lock is still held, so the next add reads this
            // list.
            activity.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).edit()
                    .putString("lc_history_list", entries.toString()).commit();
        }
    }

    /** Writes the ids of all favourite songs, joined by "-", to the private file lc_fav_lst. */
    private void saveFavourites() {
        StringBuilder ids = new StringBuilder();
        try (Cursor cursor = activity.historyStore.getReadableDatabase().rawQuery(
                "SELECT id FROM song WHERE favourite = ?", new String[]{"1"})) {
            while (cursor.moveToNext()) {
                // The dash goes only between ids: ids 3, 7 and 12 give "3-7-12", and no favourites
                // give an empty file.
                if (ids.length() > 0) {
                    ids.append('-');
                }
                ids.append(cursor.getInt(0));
            }
        }
        // MODE_PRIVATE replaces the previous file contents.
        try (OutputStreamWriter writer = new OutputStreamWriter(activity.openFileOutput("lc_fav_lst", Context.MODE_PRIVATE))) {
            writer.write(ids.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Scrolls the song one pixel down; at the end the auto-scroll stops. */
    private void scrollStep() {
        ScrollView scrollView = activity.scrollView;
        View content = scrollView.getChildAt(0);
        // The largest scroll offset, e.g. content 2000 px in an 800 px view with no padding gives
        // 1200.
        int bottom = content.getHeight() - scrollView.getHeight() + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
        if (scrollView.getScrollY() < bottom) {
            scrollView.scrollBy(0, 1);
            return;
        }
        // Whichever of this stop and a tap on the lyrics runs second finds scrollTask null and
        // cancels nothing.
        synchronized (activity) {
            if (activity.scrollTask != null) {
                activity.scrollTask.cancel(true);
                activity.scrollTask = null;
            }
        }
        activity.playButton.setImageResource(R.drawable.ic_play_button);
    }
}
