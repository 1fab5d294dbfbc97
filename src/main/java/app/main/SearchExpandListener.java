/*
 * Switches the main screen between browsing and search mode when the search menu item expands or
 * collapses. Expanding configures the search view, hides the floating button and the two stored
 * menu items, passes new visibilities to setSectionVisibility and reloads the history. Collapsing
 * drops focus and the keyboard, shows the button again, hides the history not-found view and
 * restores a section. Both callbacks return true, so the expand or collapse goes ahead.
 */
package app.main;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import com.melmetra.lyricschords.MainActivity;

public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;
    public final MenuItem firstItem;
    public final MenuItem secondItem;

    public SearchExpandListener(MainActivity activity, MenuItem firstMenuItem, MenuItem secondMenuItem) {
        this.activity = activity;
        this.firstItem = firstMenuItem;
        this.secondItem = secondMenuItem;
    }

    // Called when search button is clicked
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        MainActivity activity = this.activity;
        activity.configureSearchView(activity.searchView);
        activity.fab.hide(true);

        activity.setSectionVisibility(null,
                View.GONE,
                null,
                View.VISIBLE);
        // Hide the other menu items while searching
        firstItem.setVisible(false);
        secondItem.setVisible(false);
        activity.reloadHistory(activity);
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        MainActivity activity = this.activity;
        SearchView searchView = activity.searchView;
        searchView.clearFocus();
        // Hide the keyboard
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        activity.fab.show(true);
        activity.searchView.onActionViewCollapsed();
        activity.historyNotFoundView.setVisibility(View.GONE);
        // Reset the search query
        activity.lastQuery = null;
        activity.setSectionVisibility(null,
                View.VISIBLE,
                null,
                null);
        SongListAdapter songListAdapter = activity.songAdapter;
        // Locks the adapter because its own mutating methods are synchronized on it, so this icon
        // change and its notification cannot interleave with a list load.
        synchronized (songListAdapter) {
            songListAdapter.iconRes = 2131165359;
            songListAdapter.mObservable.notifyChanged();
        }
        return true;
    }
}
