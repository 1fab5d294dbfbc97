package app.screens;

import androidx.recyclerview.widget.RecyclerView;

import app.main.SongListAdapter;

/**
 * Endless paging of the song list (kind 1): once the last row comes into view, the next page is
 * appended.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final BaseSongListActivity activity;

    public LoadMoreScrollListener(int kind, BaseSongListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        BaseSongListActivity activity = this.activity;
        SongListAdapter adapter = activity.songAdapter;
        if (!adapter.endReached && activity.layoutManager.findLastVisibleItemPosition() >= adapter.songs.size() - 1) {
            adapter.loadMoreSongs(activity.searchHelper, activity.query, activity.lastQuery);
        }
    }
}
