/*
 * Backs the song list RecyclerView and loads songs from a SongDatabase in pages of up to 100,
 * either by text search or by a filter. loadSongs replaces the list and loadMoreSongs appends the
 * next page after the last loaded song; both set endReached when the database returned no extra
 * row. An empty list still shows one placeholder row, whose layout depends on whether the context
 * is a FavouriteActivity. Methods that change the list are synchronized on the adapter.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SongDatabase;
import models.Song;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.FavouriteActivity;
import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public final class SongListAdapter extends RecyclerView.Adapter {

    /**
     * Drawable resource drawn in every row's icon; setIconResource changes it and redraws all
     * rows.
     */
    public int iconRes;
    public final Context context;
    public List songs;
    /**
     * True once a load returned 100 songs or fewer, meaning no further page exists.
     */
    public boolean endReached;

    public SongListAdapter(Context applicationContext, int iconRes) {
        super();
        this.songs = new ArrayList<>();
        this.context = applicationContext;
        this.iconRes = iconRes;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the single placeholder row shown for an empty list; type 0 is a song row.
        if (songs.isEmpty())
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SongViewHolder))
            return;
        Song mini = (Song) songs.get(position);
        SongViewHolder songHolder = (SongViewHolder) holder;
        songHolder.iconView.setImageResource(this.iconRes);
        songHolder.titleView.setText(mini.title);
        songHolder.artistView.setText(mini.artist);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        if (viewType == 0) {
            return new SongViewHolder(
                    this,
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_row, parent, false));

        } else {
            if (context instanceof FavouriteActivity) {
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_not_found, parent, false));
            } else {
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_not_found, parent, false));
            }
        }
    }

    /**
     * Opens the detail screen for the song at the given position, passing the whole list for swiping.
     */
    public static void openSongDetail(Context context, SongDatabase songQuery, int position, boolean isFromFavActivity, List songs, String lastQuery) {
        // Out-of-range positions, including the -1 from a detached holder, do nothing.
        if (position >= 0 && position < songs.size()) {
            // The song is read again from the database by id, so the detail screen gets getSong's
            // result, not the list entry itself.
            Song song = songQuery.getSong(((Song) songs.get(position)).id);
            Intent intent = new Intent(context, SongDetailActivity.class);
            // Needed to start an activity from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(".model.Song.Main", song);
            intent.putParcelableArrayListExtra("songModelsSwipe", new ArrayList<>(songs));
            intent.putExtra("clickedItemPosition", position);
            intent.putExtra("isFromHistory", false);
            intent.putExtra("isFromFavActivity", isFromFavActivity);
            intent.putExtra("searchQuery", lastQuery);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        if (this.songs.isEmpty()) {
            return 1;
        } else {
            return this.songs.size();
        }
    }

    /**
     * Returns the fetched list; when it is non-empty it is the same object now held in songs,
     * otherwise songs stays a fresh empty list.
     */
    public synchronized ArrayList loadSongs(SongDatabase songQuery, String filter, String searchText) {
        this.endReached = false;
        this.songs = new ArrayList<>();

        ArrayList songs;
        // The filter's order lists the songs only when no search text is given; otherwise the text
        // is searched even if a filter is set. Both arguments must be non-null.
        if (searchText.isEmpty() && !filter.isEmpty()) {
            songs = songQuery.listSongs(filter, null);
        } else {
            songs = songQuery.findSongs(searchText, null);
        }

        // 100 is the limit
        this.endReached = songs.size() < 101;
        if (!songs.isEmpty()) {
            // Fetching 101 rows sets endReached to false and drops the 101st, leaving 100;
            // fetching 37 sets it to true and keeps all 37.
            if (songs.size() > 100)
                songs.remove(songs.size() - 1);
            this.songs = songs;
        }
        mObservable.notifyChanged();
        return songs;
    }

    public synchronized ArrayList getSongsCopy() {
        return new ArrayList(this.songs);
    }

    /**
     * Needs at least one loaded song, since the last one is read without an empty check. A null
     * searchText counts as no query here.
     */
    public synchronized void loadMoreSongs(SongDatabase songQuery, String filter, String searchText) {
        // True when search text is set, which selects the text instead of the filter for the
        // search.
        boolean hasQuery = searchText != null && !searchText.isEmpty();

        // last loaded song
        Song lastSong = (Song) this.songs.get(this.songs.size() - 1);
        ArrayList songs;
        if (!hasQuery) {
            songs = songQuery.listSongs(filter, lastSong);
        } else {
            songs = songQuery.findSongs(searchText, lastSong);
        }
        // 100 is the limit
        this.endReached = songs.size() < 101;

        // drop the extra song fetched beyond the limit
        if (!songs.isEmpty()) {
            if (songs.size() > 100) {
                songs.remove(songs.size() - 1);
            }
        }

        // The trimmed page is added to the current list in place, so only the new range is
        // notified.
        appendSongs(this.songs, songs);
    }

    public synchronized void appendSongs(List target, ArrayList additions) {
        target.addAll(additions);
        int count = additions.size();
        // Start is computed after addAll: 100 songs plus a 100-song page gives start 100 and count
        // 100.
        int start  = target.size() - count;
        mObservable.notifyItemRangeInserted(start, count);
    }

    public synchronized void removeSongAt(int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < songs.size()) {
            songs.remove(position);
            mObservable.notifyItemRemoved(position);
        }
    }

    public synchronized void setIconResource(int iconResId) {
        this.iconRes = iconResId;
        mObservable.notifyChanged();
    }
}
