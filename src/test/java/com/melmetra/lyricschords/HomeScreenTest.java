/*
 * Covers MainActivity's home screen: the song list and its paging, the scroll-to-top button,
 * search with play history, history rows, toolbar and drawer navigation, theme choice, the
 * first-launch drawer, back handling, and resume and destroy. start() builds the activity and then
 * pumps the main looper while background threads wire the drawer. It also drains every activity
 * started during setup, so each next() call sees only intents that the test's own taps produce.
 * Songs added with addSongs go into the same database the activity reads, which is why they must
 * be added before start(). tearDown destroys the activity unless the test already did.
 */
package com.melmetra.lyricschords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.data.SongDatabase;
import com.melmetra.lyricschords.screens.AboutUsActivity;
import com.melmetra.lyricschords.screens.FavouriteActivity;
import com.melmetra.lyricschords.screens.GuideActivity;
import com.melmetra.lyricschords.screens.SettingsActivity;
import com.melmetra.lyricschords.screens.songDetail.SongDetailActivity;
import models.Song;
import utils.AppUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    private MainActivity start(boolean firstLaunch) throws Exception {
        // Storing false for "drawer" marks the first launch as already done, so the drawer stays
        // closed.
        if (!firstLaunch) AppUtils.putBoolean(app, "drawer", false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The drawer is wired (and opened on a first launch) from background threads.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle(0);
        }
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return controller.get();
    }

    @After
    public void tearDown() {
        // The guard avoids a second destroy after tests that destroy the activity themselves.
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then; with 0 it runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void addSongs(int count) {
        SongDatabase db = new SongDatabase(app, false);
        // The rows get ids from 1001 upward and titles "Extra 1" to "Extra count", with empty
        // strings for the other text fields.
        for (int i = 1; i <= count; i++) {
            Song s = new Song();
            s.id = 1000 + i;
            s.title = "Extra " + i;
            s.artist = "Band";
            s.album = s.category = s.content = s.videoId = "";
            db.insertSong(s);
        }
        // Closing the database ends this helper's connection before the activity opens its own.
        db.close();
    }

    private Intent next(Class<?> screen) {
        // Takes the oldest unread started intent and checks which screen it targets.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tapDrawer(MainActivity a, int id) {
        // The navigation view's first child holds one row per menu item, each tagged with its
        // MenuItem.
        ViewGroup rows = (ViewGroup) a.navigationView.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((MenuItem) rows.getChildAt(i).getTag()).getItemId() == id) {
                rows.getChildAt(i).performClick();
                idle(0);
                return;
            }
        }
        // Reached only when no row's tag carries the requested id.
        fail("no drawer row " + id);
    }

    private static boolean drawerOpen(MainActivity a) {
        // The tests treat the drawer as open exactly when the navigation view is visible.
        return a.navigationView.getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeListsSongsAndTapOpensSongWithWholeList() throws Exception {
        MainActivity a = start(false);
        assertEquals("Home", a.toolbar.getTitle().toString());
        // The bundled data holds six songs, so the home list shows six rows.
        assertEquals(6, a.songList.getChildCount());
        Song newest = new SongDatabase(app, false).listSongs(AppUtils.getSongFilter(app), null).get(0);
        View row = a.songList.getChildAt(0);
        assertEquals(newest.title, ((TextView) row.findViewById(R.id.songTitle)).getText().toString());
        // Waiting just over a second lets the first click pass the one-second tap guard, while the
        // immediate second click falls inside it.
        Thread.sleep(1100);
        row.performClick();
        row.performClick();
        Intent intent = next(SongDetailActivity.class);
        assertNull("a second tap within 1 s is ignored", shadowOf(app).getNextStartedActivity());
        // The intent carries the whole list for swiping, as well as the tapped song.
        assertEquals(6, intent.getParcelableArrayListExtra("songModelsSwipe").size());
        assertEquals(newest.id, ((Song) intent.getParcelableExtra(".model.Song.Main")).id);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        addSongs(150);
        MainActivity a = start(false);
        // With 150 added songs plus the six bundled ones, the first page shows 100 rows.
        assertEquals(100, a.songList.getChildCount());
        a.songList.scrollTo(0, 1000000);
        // Scrolling to the end loads the remaining 56 songs, bringing the total to 156, and marks
        // the list as complete.
        assertEquals(156, a.songAdapter.getSongsCopy().size());
        assertTrue(a.songAdapter.endReached);
    }

    @Test
    public void fabScrollsListToTop() throws Exception {
        addSongs(40);
        MainActivity a = start(false);
        a.songList.scrollTo(0, 1000000);
        assertTrue(a.songList.getScrollY() > 0);
        a.fab.performClick();
        // A simulated second gives the smooth scroll time to finish.
        idle(1000);
        assertEquals(0, a.songList.getScrollY());
    }

    @Test
    public void searchShowsMatchesOrNotFoundThenHistoryAndCollapseRestoresList() throws Exception {
        MainActivity a = start(false);
        Menu menu = a.toolbar.getMenu();
        MenuItem search = menu.findItem(R.id.search);
        search.expandActionView();
        idle(0);
        // Expanding search shows the play history and hides the favourites item.
        assertEquals(View.VISIBLE, a.playHistoryView.getVisibility());
        assertFalse(menu.findItem(R.id.favourites).isVisible());
        EditText field = a.searchView.findViewById(R.id.search_src_text);
        field.setText("Mira");
        // "Mira" matches two songs, and result rows use the history icon.
        assertEquals(2, a.songAdapter.getSongsCopy().size());
        assertTrue(a.searchTitleView.isShown() && a.songList.isShown());
        assertEquals(R.drawable.baseline_history_white_20, a.songAdapter.iconRes);
        field.setText("zzzz");
        assertTrue(a.songNotFoundView.isShown());
        assertFalse(a.songList.isShown());
        // An empty query switches back to the history view.
        field.setText("");
        assertTrue(a.playHistoryView.isShown());
        search.collapseActionView();
        idle(0);
        assertTrue(a.songList.isShown());
        assertFalse(a.playHistoryView.isShown());
        // Collapsing search restores all six songs and the favourites item.
        assertEquals(6, a.songAdapter.getSongsCopy().size());
        assertTrue(menu.findItem(R.id.favourites).isVisible());
    }

    @Test
    public void historyRowOpensItsSongAndClearEmptiesHistory() throws Exception {
        // The history is a JSON array stored under "lc_history_list" in the "lc_sh_pf"
        // preferences; this entry holds only an id and a title.
        String history = "[{\"id\":4,\"title\":\"Blue Tram Home\"}]";
        app.getSharedPreferences("lc_sh_pf", 0).edit().putString("lc_history_list", history).commit();
        MainActivity a = start(false);
        View row = a.historyAdapter.getView(0, null, a.historyListView);
        assertEquals("Blue Tram Home", ((TextView) row.findViewById(R.id.history_song_title)).getText().toString());
        a.historyListView.performItemClick(row, 0, 0);
        Intent intent = next(SongDetailActivity.class);
        assertTrue(intent.getBooleanExtra("isFromHistory", false));
        Song song = intent.getParcelableExtra(".model.Song.Main");
        assertEquals(4, song.id);
        // The content is present even though history stored only an id and a title, so the tap
        // looks up the full song.
        assertNotNull(song.content);
        a.findViewById(R.id.clear_all_linear_layout).performClick();
        assertEquals(0, a.historyListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.historyNotFoundView.getVisibility());
        assertFalse(app.getSharedPreferences("lc_sh_pf", 0).contains("lc_history_list"));
        // History emptied on another screen: the reload on resume empties the list view too.
        app.getSharedPreferences("lc_sh_pf", 0).edit().putString("lc_history_list", history).commit();
        controller.pause().resume();
        assertEquals(1, a.historyListView.getCount());
        app.getSharedPreferences("lc_sh_pf", 0).edit().remove("lc_history_list").commit();
        controller.pause().resume();
        assertEquals(0, a.historyListView.getCount());
    }

    @Test
    public void optionsMenuOpensFavouritesAndSettingsClosingTheDrawer() throws Exception {
        MainActivity a = start(false);
        // The drawer is opened first so the test can show that choosing an options item closes it.
        a.drawerLayout.openDrawer();
        a.onOptionsItemSelected(a.toolbar.getMenu().findItem(R.id.favourites));
        next(FavouriteActivity.class);
        assertFalse(drawerOpen(a));
        a.onOptionsItemSelected(a.toolbar.getMenu().findItem(R.id.action_settings));
        next(SettingsActivity.class);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndIntents() throws Exception {
        MainActivity a = start(false);
        int[] ids = {R.id.favourites, R.id.about, R.id.setting, R.id.guide};
        Class<?>[] screens = {FavouriteActivity.class, AboutUsActivity.class, SettingsActivity.class, GuideActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tapDrawer(a, ids[i]);
            next(screens[i]);
        }
        tapDrawer(a, R.id.contact);
        // Contact and share go through a chooser, so the intent the user acts on is the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@songbook.example", mail.getDataString());
        tapDrawer(a, R.id.share);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        tapDrawer(a, R.id.privacy_policy);
        assertEquals("https://policy.songbook.example/home", shadowOf(app).getNextStartedActivity().getDataString());
        tapDrawer(a, R.id.rate_app);
        // Rating asks for confirmation first; the positive button opens this package's store page.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        a.drawerLayout.openDrawer();
        tapDrawer(a, R.id.home_nav);
        assertFalse(drawerOpen(a));
        assertTrue(a.navigationView.getMenu().findItem(R.id.home_nav).isChecked());

        // With no app to handle them, contact, share and privacy tell the user.
        shadowOf(app).checkActivities(true);
        tapDrawer(a, R.id.contact);
        assertEquals("Sorry, no any application found!", ShadowToast.getTextOfLatestToast());
        // Contact and share show the same text, so the toast is reset between them to stop the
        // share assertion passing on the contact toast.
        ShadowToast.reset();
        tapDrawer(a, R.id.share);
        assertEquals("Sorry, no any application found!", ShadowToast.getTextOfLatestToast());
        tapDrawer(a, R.id.privacy_policy);
        assertEquals("Sorry, could not complete request!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeItemSavesChoiceAndRetitles() throws Exception {
        // A saved value of 2 titles the item "Dark"; picking item 0 then stores -1 and retitles it
        // "System default".
        AppUtils.saveInt(app, "lc_theme_sl", 2);
        MainActivity a = start(false);
        MenuItem item = a.navigationView.getMenu().findItem(R.id.toggle_dark_mode);
        assertEquals("Theme ( Dark )", item.getTitle().toString());
        tapDrawer(a, R.id.toggle_dark_mode);
        // The running mode is already "system", so the choice needs no recreation here.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(0);
        assertEquals(-1, AppUtils.getIntPreference(app, "lc_theme_sl", 0));
        assertEquals("Theme ( System default )", item.getTitle().toString());
    }

    @Test
    public void firstLaunchOpensDrawerOnceAndToolbarIconTogglesIt() throws Exception {
        MainActivity a = start(true);
        assertTrue(drawerOpen(a));
        assertFalse(app.getSharedPreferences("lc_sh_pf", 0).getBoolean("drawer", true));
        // Opening the theme dialog from the drawer unchecks Home, and closing the drawer checks it
        // again.
        tapDrawer(a, R.id.toggle_dark_mode);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertFalse(a.navigationView.getMenu().findItem(R.id.home_nav).isChecked());
        a.drawerLayout.closeDrawers();
        idle(0);
        assertTrue("closing re-checks Home", a.navigationView.getMenu().findItem(R.id.home_nav).isChecked());
        // The toolbar's navigation icon is found by scanning for its ImageButton child.
        ImageButton nav = null;
        for (int i = 0; i < a.toolbar.getChildCount(); i++)
            if (a.toolbar.getChildAt(i) instanceof ImageButton) nav = (ImageButton) a.toolbar.getChildAt(i);
        nav.performClick();
        assertTrue(drawerOpen(a));
        nav.performClick();
        assertFalse(drawerOpen(a));
        // The first launch stored "drawer" as false, so relaunching leaves the drawer closed.
        controller.pause().stop().destroy();
        assertFalse(drawerOpen(start(false)));
    }

    @Test
    public void backClosesDrawerThenConfirmsExit() throws Exception {
        MainActivity a = start(false);
        a.drawerLayout.openDrawer();
        // The first back press only closes the drawer; the second asks whether to exit.
        a.onBackPressed();
        assertFalse(drawerOpen(a));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void resumeReloadsOnSortChangeAndDestroyUnregistersReceiver() throws Exception {
        MainActivity a = start(false);
        // With sort set to 0, the reload on resume puts "Blue Tram Home" first; the conditional
        // returns null when the count is not six, so one assertion checks both the count and the
        // order.
        AppUtils.saveInt(app, "lc_sort_by", 0);
        controller.pause().resume();
        assertEquals("Blue Tram Home", a.songAdapter.getSongsCopy().size() == 6
                ? ((Song) a.songAdapter.getSongsCopy().get(0)).title : null);
        controller.pause().stop().destroy();
        // After destroy, none of the registered receivers is the activity's connectivity receiver.
        assertTrue(a.isDestroyed() && shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == a.connectivityReceiver));
    }
}
