/*
 * Shows the favourite songs as a searchable list built on the base song-list screen, with a search
 * action, a clear-all action and an up button. onCreate sets up the action bar and a back
 * callback, and the home menu item runs that same callback. onCreateOptionsMenu stores the
 * SearchView that clearSearchFocus and the search item rely on. applySearchQuery records the
 * query, loads matches or reloads history, and switches sections with setSectionVisibility.
 * onResume reads the recorded query to decide whether to rebuild the whole list.
 */
package com.melmetra.lyricschords.screens;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import app.main.SongListAdapter;

import dialogs.DialogHelper;

import ui.AlertDialogConfig;
import toasts.ToastHelper;

import app.screens.BaseSongListActivity;
import app.screens.ClearFavouritesDialogListener;
import app.screens.SearchViewAttachListener;
import app.screens.SongListBackCallback;

import utils.AppUtils;

import app.data.SongDatabase;

import listeners.MenuExpandListener;

import com.melmetra.lyricschords.R;

import java.util.List;

public class FavouriteActivity extends BaseSongListActivity
{
    /**
     * Kept as a field so the home menu item can run the system back handling; it stays null until
     * onCreate, which is why the menu handler checks it.
     */
    public SongListBackCallback backPressedCallback;

    @Override
    public final void applySearchQuery(String p0)
    {
        lastQuery = p0;
        // This method only ever sets searchActive to true, on the first non-empty query; clearing
        // the query does not reset it here.
        if (!searchActive && !p0.isEmpty()) {
            searchActive = true;
        }
        if (!p0.isEmpty()) {
            SongListAdapter adapter = songAdapter;
            SongDatabase presenter = searchHelper;
            List loadedSongs;
            // The load runs while holding the adapter's lock, so it cannot interleave with other
            // code that synchronizes on the same adapter.
            synchronized (adapter) {
                loadedSongs = adapter.loadSongs(presenter, "", p0);
            }
            // The fourth argument is 8 for every non-empty query and 0 in the empty-query branch,
            // so that section differs between searching and not searching.
            setSectionVisibility(null, null, null, 8);
            // No matches sets only the third argument; any match sets the first two instead and
            // switches the row icon to the delete drawable.
            if (loadedSongs.isEmpty()) {
                setSectionVisibility(null, null, 0, null);
            } else {
                setSectionVisibility(0, 0, null, null);
                songAdapter.setIconResource(R.drawable.ic_delete);
            }
        } else {
            // An empty query reloads history instead of searching; lastQuery is left as "" rather
            // than null, so a later onResume skips refreshSongList.
            reloadHistory(this);
            setSectionVisibility(null, null, null, 0);
        }
        // Runs after either branch, so the list updates whether search results or history were
        // loaded.
        AppUtils.updateList(songList);
    }

    @Override
    public final void clearSearchFocus()
    {
        searchView.clearFocus();
    }

    @Override
    public final void onDestroy()
    {
        searchHelper.close();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int itemId = menuItem.getItemId();
        // The home item acts only when the callback exists and is enabled; in every case the item
        // still reaches the superclass below.
        if (itemId == 16908332) {
            if (backPressedCallback != null && backPressedCallback.mEnabled)
                backPressedCallback.handleOnBackPressed();
        } else if (itemId == R.id.search) {
            focusSearchView(searchView);
        } else if (itemId == R.id.clear_all_favourites) {
            // The confirmation dialog opens only when the adapter holds at least one song,
            // otherwise a toast is shown instead.
            if (!songAdapter.getSongsCopy().isEmpty()) {
                AlertDialogConfig alertDialogConfig = new AlertDialogConfig();
                alertDialogConfig.title = "Clear All Favourites";
                alertDialogConfig.message = "This clears all the favourites permanently. Click Yes to continue.";
                alertDialogConfig.icon = R.drawable.ic_clear_all_favourite;
                // One listener class serves both buttons, told apart by 0 for Yes and 1 for the
                // other choice.
                alertDialogConfig.positiveListener = new ClearFavouritesDialogListener(this, 0);
                alertDialogConfig.negativeListener = new ClearFavouritesDialogListener(this, 1);
                DialogHelper.show(this, alertDialogConfig);
            } else {
                ToastHelper.show(this, "No favourites to clear", 0);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.main_activity_partial;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        // This callback runs in place of recreating the activity, so the banner is reloaded here
        // to match the new configuration.
        appContext.reloadBanner(adContainer, this);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Favourites");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Registered with this activity as lifecycle owner, so the dispatcher removes it when the
        // activity is destroyed.
        backPressedCallback = new SongListBackCallback(this, true, 3);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.favourite, menu);
        MenuItem item = menu.findItem(R.id.search);
        MenuItem item_2 = menu.findItem(R.id.clear_all_favourites);
        // searchView is only set here, so clearSearchFocus and the search menu item depend on the
        // menu having been created first.
        searchView = (SearchView) item.getActionView();
        configureSearchView(searchView);
        // Both listeners receive the clear-all item, tying it to the search item's expand and
        // collapse and to the view's attach state.
        item.setOnActionExpandListener(new MenuExpandListener(this, 1, item_2));
        searchView.addOnAttachStateChangeListener(new SearchViewAttachListener(this, item_2));
        return true;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Stops any scroll still in motion so it does not continue while the screen is paused.
        songList.stopScroll();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        appContext.showBanner(adContainer, this);
        appContext.showInterstitialIfReady(this);
        // A null lastQuery means no query has been applied yet, so the full list is rebuilt; after
        // any search, even an emptied one, this is skipped.
        if (lastQuery == null) {
            refreshSongList();
        }
        reloadHistory(this);
    }

    public static final int BASE_REQUEST_CODE = 0;
    public SearchView searchView;
    public boolean searchActive;
}
