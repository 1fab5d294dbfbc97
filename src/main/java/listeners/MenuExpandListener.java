package listeners;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import com.melmetra.lyricschords.screens.FavouriteActivity;

/**
 * Switches the favourites screen into search mode when the search item expands and back out when
 * it collapses (kind 1). Both callbacks return true so the expand or collapse goes ahead.
 */
public final class MenuExpandListener implements MenuItem.OnActionExpandListener {
    public final FavouriteActivity activity;
    public final int kind;
    public final MenuItem clearAllItem;

    public MenuExpandListener(FavouriteActivity activity, int kind, MenuItem clearAllItem) {
        this.activity = activity;
        this.kind = kind;
        this.clearAllItem = clearAllItem;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        FavouriteActivity activity = this.activity;
        // Hide clear-all while searching; the play history shows until something is typed
        clearAllItem.setVisible(false);
        activity.setSectionVisibility(null,
                View.GONE,
                null,
                View.VISIBLE);
        activity.reloadHistory(activity);
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        FavouriteActivity activity = this.activity;
        SearchView searchView = activity.searchView;
        // Clear the query first: its empty-query callback shows the history, which is undone below
        searchView.onActionViewCollapsed();
        searchView.clearFocus();
        // Hide the keyboard
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        // Reset the search query, so onResume refreshes the list again
        activity.lastQuery = null;
        // The sections are restored before SearchViewAttachListener refreshes the list
        activity.setSectionVisibility(null,
                View.VISIBLE,
                null,
                null);
        activity.songAdapter.setIconResource(2131165378);
        return true;
    }
}
