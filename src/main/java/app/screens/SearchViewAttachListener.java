package app.screens;

import android.view.MenuItem;
import android.view.View;

import com.melmetra.lyricschords.screens.FavouriteActivity;

/**
 * Restores the default state whenever a {@link FavouriteActivity} search view is detached:
 * shows the menu item again and refreshes the song list.
 */
public final class SearchViewAttachListener implements View.OnAttachStateChangeListener
{

    public final FavouriteActivity activity;
    public final MenuItem item;

    public SearchViewAttachListener(FavouriteActivity activity, MenuItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onViewAttachedToWindow(View v)
    {

    }

    /**
     * Runs each time the search view leaves the window. refreshSongList returns early while the
     * search title or history is shown.
     */
    @Override
    public final void onViewDetachedFromWindow(View v)
    {
        // Set default UI once the search is over
        item.setVisible(true);
        activity.refreshSongList();
    }
}
