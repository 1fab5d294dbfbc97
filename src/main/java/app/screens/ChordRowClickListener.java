/*
 * Handles a click on a chord row: it starts a smooth scroll to the row's position and records that
 * row on ChordDiagramsActivity so ChordDiagramsScrollListener can flash it once scrolling stops.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.ChordDiagramsActivity;

/**
 * Starts the scroll animation and arms the deferred highlight of
 * {@link ChordDiagramsActivity} when a diagram row is clicked.
 */
public final class ChordRowClickListener implements View.OnClickListener
{

    public final ChordDiagramsActivity activity;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;
    public final int position;
    public final int highlightColor;

    public ChordRowClickListener(ChordDiagramsActivity activity, LinearLayoutManager layoutManager,
                          RecyclerView recyclerView, int position, int highlightColor)
    {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        this.position = position;
        this.highlightColor = highlightColor;
    }

    @Override
    public final void onClick(View view)
    {
        layoutManager.smoothScrollToPosition(recyclerView, position);
        // The flag and index set here are what ChordDiagramsScrollListener reads when the list
        // goes idle.
        activity.scrollPending = true;
        activity.selectedIndex = position;
        // Also flashes right away, so a row already visible is highlighted without waiting for the
        // scroll to end.
        ChordDiagramsActivity.flashItemIfVisible(activity, layoutManager,
            position, R.color.white, highlightColor);
    }
}
