/*
 * Opens the song screen for a tapped history row. It looks the song up again by id and marks the
 * intent so that the song screen knows it came from history and whether it came from the
 * favourites screen.
 */
package app.screens;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melmetra.lyricschords.screens.FavouriteActivity;
import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;

import models.Song;

/**
 * Click on a history row (kind 2): opens that song on the song screen, without a swipe list.
 */
public final class HistoryClickListener implements AdapterView.OnItemClickListener {
    public final BaseSongListActivity activity;
    public final int kind;

    public HistoryClickListener(BaseSongListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Song entry = (Song) parent.getItemAtPosition(position);
        // The song the song screen receives is the one fetched here by id, not the row's own Song
        // object.
        Song song = activity.searchHelper.getSong(entry.id);
        Intent intent = new Intent(activity, SongDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(".model.Song.Main", song);
        intent.putExtra("clickedItemPosition", position);
        intent.putExtra("isFromHistory", true);
        // This flag is true only when the listening screen is a FavouriteActivity.
        intent.putExtra("isFromFavActivity", activity instanceof FavouriteActivity);
        activity.startActivity(intent);
    }
}
