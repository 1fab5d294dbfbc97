/*
 * Binds one song row and opens its detail screen on click, accepting at most one click per second.
 * Each holder builds its own SongDatabase from the adapter's context. It reads the clicked
 * position from its owning RecyclerView.
 */
package app.main;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SongDatabase;
import app.screens.BaseSongListActivity;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.FavouriteActivity;

public final class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final TextView artistView;
    public final ImageView iconView;
    public final SongListAdapter adapter;
    public final SongDatabase songQuery;
    /**
     * Starts at creation time, so a click within the first second after the holder is made is
     * ignored too.
     */
    public long lastClickTime = System.currentTimeMillis();

    public SongViewHolder(SongListAdapter adapter, View v) {
        super(v); // Calling the constructor of the superclass i.e. the ViewHolder class
        this.adapter = adapter;
        v.setOnClickListener(this);
        titleView = v.findViewById(R.id.songTitle);
        artistView = v.findViewById(R.id.artistName);
        iconView = v.findViewById(R.id.main_list_icon);
        this.songQuery = new SongDatabase(adapter.context, false);
    }

    @Override
    public void onClick(View v) {
        var adapter = this.adapter;
        // Ignore repeated clicks within one second
        long current = System.currentTimeMillis();
        // The window counts from the last accepted click: after an accepted click at 1000 ms, a
        // click at 1500 is dropped and one at 2000 passes.
        if (current - this.lastClickTime < 1000) return;
        this.lastClickTime = current;

        try {
            Context context = adapter.context;
            SongDatabase songQuery = this.songQuery;
            RecyclerView recyclerView = this.mOwnerRecyclerView;
            // When mOwnerRecyclerView is null, pos is -1, which the range check in openSongDetail turns into a
            // no-op.
            int pos = recyclerView == null ? -1 : recyclerView.getAdapterPositionInRecyclerView(this);
            Context mainActivityContext = adapter.context;
            // Passes the adapter's live list, which openSongDetail copies into the intent. A
            // context that is not a BaseSongListActivity throws here and lands in the catch.
            SongListAdapter.openSongDetail(context, songQuery, pos, mainActivityContext instanceof FavouriteActivity, adapter.songs, ((BaseSongListActivity)mainActivityContext).lastQuery);
        } catch (Exception e) {
            Log.e("ERROR", "Song List is Empty!");
        }
    }
}
