/*
 * Holds the placeholder row view, which SongListAdapter's binding step leaves unchanged.
 */
package app.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    protected EmptyViewHolder(View itemView) {
        super(itemView);
    }

}
