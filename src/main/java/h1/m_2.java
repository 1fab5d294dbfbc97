package h1;

import androidx.recyclerview.widget.RecyclerView;

import app.main.SongListAdapter;
import app.screens.BaseSongListActivity;

/**
 * Endless paging of the song list (kind 1): once the last row comes into view, the next page is
 * appended.
 */
public final class m_2 extends r0_2 {
    public final int kind;
    public final BaseSongListActivity activity;

    public m_2(int kind, BaseSongListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        BaseSongListActivity activity = this.activity;
        SongListAdapter adapter = activity.songAdapter;
        if (!adapter.endReached && activity.layoutManager.L0() >= adapter.songs.size() - 1) {
            adapter.loadMoreSongs(activity.searchHelper, activity.query, activity.lastQuery);
        }
    }
}
