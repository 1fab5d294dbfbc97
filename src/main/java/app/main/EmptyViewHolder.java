package app.main;

import android.view.View;

import h1.d1_2;

/**
 * Holder for the not-found row that SongListAdapter shows when its song list is empty.
 */
public final class EmptyViewHolder extends d1_2 {

    protected EmptyViewHolder(View itemView) {
        super(itemView);
    }

}
