/*
 * Finishes the highlight that a row click arms on ChordDiagramsActivity: when the list comes to
 * rest after a smooth scroll, the selected row is flashed if it is on screen. The click sets
 * scrollPending and selectedIndex, and this listener reads them.
 */
package app.screens;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.ChordDiagramsActivity;

/**
 * Applies the deferred highlight of {@link ChordDiagramsActivity} once the list has
 * stopped moving, and cancels it as soon as the user starts dragging.
 */
public final class ChordDiagramsScrollListener extends RecyclerView.OnScrollListener
{

    public final ChordDiagramsActivity activity;
    public final LinearLayoutManager layoutManager;
    public final int highlightColor;

    public ChordDiagramsScrollListener(ChordDiagramsActivity activity, LinearLayoutManager layoutManager, int highlightColor)
    {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.highlightColor = highlightColor;
    }

    // Nothing to do while scrolling
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        // Only the idle state flashes; a user drag instead clears scrollPending, so a later idle
        // state does not flash a row the user scrolled away from.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            // Idle without a pending request means an ordinary scroll ended, so nothing is
            // flashed.
            if (!activity.scrollPending)
                return;
            ChordDiagramsActivity.flashItemIfVisible(activity, layoutManager,
                activity.selectedIndex, R.color.white, highlightColor);
        }
        else if (activity.scrollPending && newState == RecyclerView.SCROLL_STATE_DRAGGING)
            activity.scrollPending = false;
    }
}
