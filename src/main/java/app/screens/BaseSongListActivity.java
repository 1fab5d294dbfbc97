/*
 * Base activity for screens that show a searchable song list next to a play history. onCreate
 * inflates the subclass's layout, installs the toolbar as the action bar, and wires the song
 * adapter, the history list and the click and scroll listeners. The views kept in public fields
 * are shared with listener classes, which read and change them directly. refreshSongList,
 * reloadHistory and setSectionVisibility switch which of the search title, song list, not-found
 * and history sections is visible. The favourites screen is detected with instanceof to change the
 * database and row icon.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.OnQueryTextListener;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogHelper;
import app.main.SongListAdapter;
import app.data.SongDatabase;
import utils.AppUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.OnNavigationItemSelectedListener;
import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.FavouriteActivity;

import java.util.ArrayList;

/**
 * Shared base for the activities that present a searchable song list together with
 * the play history.
 */
public abstract class BaseSongListActivity extends AppCompatActivity implements OnNavigationItemSelectedListener, OnQueryTextListener
{

    public MaterialToolbar toolbar;
    public SongDatabase searchHelper;
    public LinearLayoutManager layoutManager;
    public SongListAdapter songAdapter;
    public RecyclerView songList;
    /**
     * Filter used by refreshSongList; seeded in onCreate from AppUtils.getSongFilter.
     */
    public String query;
    public String lastQuery;
    public LinearLayout songNotFoundView;
    public RelativeLayout playHistoryView;
    public LinearLayout searchTitleView;
    public ListView historyListView;
    public View historyNotFoundView;
    /**
     * The history adapter is built on this exact list, so later changes must clear and refill it
     * in place, as reloadHistory and the clear-history button do, rather than assign a new list.
     */
    public ArrayList historyList = new ArrayList<>();
    public HistoryAdapter historyAdapter;
    public LinearLayout adContainer;
    public ApplicationContext appContext;
    public FloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below needs the layout to be set.
        setContentView(getLayoutId());

        toolbar = findViewById(R.id.toolbar);

        // Use the toolbar as the support action bar
        AppCompatDelegateImpl delegate = getDelegate();
        // Installs the toolbar as the action bar by working on the delegate's fields directly;
        // this only runs when the host is an Activity.
        if (delegate.mHost instanceof Activity)
        {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            // A window decor action bar cannot coexist with a toolbar action bar, so that theme
            // setup fails fast here.
            if (actionBar instanceof WindowDecorActionBar)
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            // Drops the old menu inflater and action bar so nothing keeps using the replaced bar.
            delegate.mMenuInflater = null;
            if (actionBar != null)
                actionBar.onDestroy();
            delegate.mActionBar = null;
            if (toolbar != null)
            {
                Object host = delegate.mHost;
                // Uses the activity title when the host is an Activity, otherwise the title cached
                // on the delegate.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                // Routing the window callback's menu callback to the new bar lets option menus be
                // built on the toolbar.
                delegate.mAppCompatWindowCallback.mActionBarCallback = toolbarActionBar.mMenuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            }
            else
                delegate.mAppCompatWindowCallback.mActionBarCallback = null;
            // Rebuilds the options menu so it appears on the newly installed bar.
            delegate.invalidateOptionsMenu();
        }

        // The second argument is true only on the favourites screen.
        searchHelper = new SongDatabase(this, this instanceof FavouriteActivity);
        query = AppUtils.getSongFilter(this);

        songList = findViewById(R.id.songListMain);
        layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);

        // Icon resource for the rows differs on the favourites screen
        songAdapter = new SongListAdapter(
            this,
            this instanceof FavouriteActivity ? 2131165378 : 2131165359
        );

        songList.setAdapter(songAdapter);
        songList.setLayoutManager(layoutManager);

        // Sections toggled by setSectionVisibility
        songNotFoundView = findViewById(R.id.song_not_found);
        playHistoryView = findViewById(R.id.play_history);
        searchTitleView = findViewById(R.id.search_title);

        appContext = (ApplicationContext) getApplication();
        adContainer = findViewById(R.id.adView);

        // History list stuff
        historyListView = findViewById(R.id.list_view);
        historyNotFoundView = findViewById(R.id.history_not_found);
        historyList = DialogHelper.loadHistory(this);
        historyAdapter = new HistoryAdapter(this, historyList);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new HistoryClickListener(this, 2));

        songList.addOnScrollListener(new LoadMoreScrollListener(1, this));

        LinearLayout clearAllLayout = findViewById(R.id.clear_all_linear_layout);
        // Action 0 of ButtonClickListener clears the stored history; the fab below gets action 1,
        // which scrolls the song list to the top.
        clearAllLayout.setOnClickListener(new ButtonClickListener(this, 0));

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ButtonClickListener(this, 1));
    }

    /** Layout resource shown by this activity. */
    public abstract int getLayoutId();

    public final void configureSearchView(SearchView searchView)
    {
        // Shown expanded, with this activity receiving the query text callbacks; clearFocus keeps
        // it from holding focus straight after set-up.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setOnQueryTextListener(this);
        searchView.clearFocus();

        ImageView mag_icon = searchView.findViewById(R.id.search_mag_icon);
        mag_icon.setImageResource(2131165406);

        searchView.setQueryHint("Search Song or Artist");
        TextView searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(ContextCompat.getColor(this, R.color.black_8));
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem m)
    {
        // Returning false leaves the selection unhandled; subclasses may override this.
        return false;
    }

    public final void refreshSongList()
    {
        // While the search title or history section is showing, the song list stays hidden and is
        // not reloaded.
        if (searchTitleView.isShown() || playHistoryView.isShown())
            return;
        songList.setVisibility(View.VISIBLE);
        // Re-populate the song list
        synchronized (songAdapter)
        {
            // Runs under the adapter's lock, which ClearFavouritesDialogListener also takes before
            // emptying the adapter's songs.
            songAdapter.loadSongs(searchHelper, query, "");
        }
        // Scrolls back so the reloaded results start from the first row.
        AppUtils.scrollToTop(songList);
    }

    /**
     * Reload history on screen by reading from file
     */
    public final void reloadHistory(Context environment)
    {
        // Clearing and notifying before reading makes the old entries vanish from view even when
        // the stored history turns out empty.
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        ArrayList fileHistoryList = DialogHelper.loadHistory(environment);
        if (!fileHistoryList.isEmpty())
        {
            // History of plays were found
            historyList.addAll(fileHistoryList);
            historyAdapter.notifyDataSetChanged();
            // Moves the history list back to its first entry.
            historyListView.setSelection(0);
            historyNotFoundView.setVisibility(View.GONE);
        }
        else if (songList.getVisibility() != View.VISIBLE)
            // No plays in history were found and we aren't showing song list
            historyNotFoundView.setVisibility(View.VISIBLE);
    }

    /**
     * Control the visibility of UI components - searchTitle, songList, songNotFound, playHistory
     *
     * @param searchTitleVisibility  - null will ignore setting of this visibility
     * @param songListVisibility     - null will ignore setting of this visibility
     * @param songNotFoundVisibility - null will ignore setting of this visibility
     * @param playHistoryVisibility  - null will ignore setting of this visibility
     */
    public final void setSectionVisibility(Integer searchTitleVisibility, Integer songListVisibility, Integer songNotFoundVisibility, Integer playHistoryVisibility)
    {

        /* First make all the sections as invisible; and then make visible as per requirement */
        searchTitleView.setVisibility(View.GONE);
        songList.setVisibility(View.GONE);
        songNotFoundView.setVisibility(View.GONE);
        playHistoryView.setVisibility(View.GONE);

        // Each non-null argument overrides the GONE set above; e.g. setSectionVisibility(null,
        // View.VISIBLE, null, null) leaves only the song list visible.
        if (searchTitleVisibility != null)
            searchTitleView.setVisibility(searchTitleVisibility);
        if (songListVisibility != null)
            songList.setVisibility(songListVisibility);
        if (songNotFoundVisibility != null)
            songNotFoundView.setVisibility(songNotFoundVisibility);
        if (playHistoryVisibility != null)
            playHistoryView.setVisibility(playHistoryVisibility);
    }

    public final void focusSearchView(SearchView searchView)
    {
        // Focus is requested before the keyboard is forced open, so typed input goes to this
        // search view.
        searchView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
