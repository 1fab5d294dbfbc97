/*
 * When the search view leaves the window, makes both stored menu items visible again and, if a
 * query was active, refreshes the song list. Attaching does nothing.
 */
package app.main;

import android.view.MenuItem;
import android.view.View;

import com.melmetra.lyricschords.MainActivity;

public final class SearchDetachListener implements View.OnAttachStateChangeListener {
    public final MainActivity activity;
    public final MenuItem firstItem;
    public final MenuItem secondItem;

    public SearchDetachListener(MainActivity activity, MenuItem firstMenuItem, MenuItem secondMenuItem) {
        this.activity = activity;
        this.firstItem = firstMenuItem;
        this.secondItem = secondMenuItem;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        firstItem.setVisible(true);
        secondItem.setVisible(true);
        MainActivity activity = this.activity;
        // The flag is cleared after the refresh, so a later detach without a new query skips the
        // reload.
        if (activity.hasSearchQuery) {
            activity.refreshSongList();
            activity.hasSearchQuery = false;
        }
    }
}
