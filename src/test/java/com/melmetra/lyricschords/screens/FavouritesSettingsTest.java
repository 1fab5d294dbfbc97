/*
 * Robolectric tests for the Favourites, Settings, Guide and About screens, run against the seeded
 * song database and the app's stored preferences. The `favourites` helper marks songs 1 and 2 in
 * the database before it starts FavouriteActivity. Most tests then drive the screen through its
 * toolbar menu, dialogs and clicks, and check the adapter, the database, toasts and the
 * `lc_fav_lst` file. The main looper is paused, so posted work only runs when `idle` drains it.
 * The theme test changes a static night-mode state that outlives single tests, so `tearDown`
 * resets it.
 */
package com.melmetra.lyricschords.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.data.SongDatabase;
import app.theme.NightModeDelegate;
import com.melmetra.lyricschords.R;
import models.Song;
import utils.AppUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Night mode is process-wide static state, so it is reset after every test; otherwise the
        // theme chosen in one test would carry into the activities of later ones.
        NightModeDelegate.setDefaultNightMode(-1);
    }

    /**
     * Runs every task already posted to the paused main looper, such as list loads and dialog
     * callbacks, so the assertions that follow see their results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Marks Paper Boats (1, Mira Talven) and Lantern Hill (2, The Quiet Orchard) and opens Favourites. */
    private FavouriteActivity favourites() {
        // The marks are written and the connection closed before the activity starts, so the
        // activity's own query already finds both favourites.
        SongDatabase db = new SongDatabase(app, false);
        db.setFavourite(1, 1);
        db.setFavourite(2, 1);
        db.close();
        FavouriteActivity a = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Produces the same "[a, b]" form as `ArrayList.toString`, so a whole list can be compared
     * with a single string; the adapter's copy is untyped, hence the cast.
     */
    private static String titles(FavouriteActivity a) {
        ArrayList<String> titles = new ArrayList<>();
        for (Object song : a.songAdapter.getSongsCopy()) titles.add(((Song) song).title);
        return titles.toString();
    }

    @Test
    public void favouritesListShowsOnlyFavourites() {
        FavouriteActivity a = favourites();
        assertEquals("Favourites", a.toolbar.getTitle().toString());
        assertEquals("[Lantern Hill, Paper Boats]", titles(a));
        // A child count of two shows that the rows were actually laid out, not only held in the
        // adapter.
        assertEquals(2, a.songList.getChildCount());
        assertEquals(R.drawable.ic_list_favourite, a.songAdapter.iconRes);
    }

    @Test
    public void searchLooksOnlyInFavouritesAndCollapseRestoresList() {
        FavouriteActivity a = favourites();
        Menu menu = a.toolbar.getMenu();
        MenuItem search = menu.findItem(R.id.search);
        search.expandActionView();
        idle();
        // While search is expanded, clear-all is hidden so it cannot act on a filtered list.
        assertFalse(menu.findItem(R.id.clear_all_favourites).isVisible());
        assertTrue(a.playHistoryView.isShown());
        // Blue Tram Home is also by Mira Talven, but it is no favourite.
        EditText field = a.searchView.findViewById(R.id.search_src_text);
        // The query matches an artist, and only the favourite by that artist is left; in this mode
        // the row icon becomes the delete icon.
        field.setText("Mira");
        assertEquals("[Paper Boats]", titles(a));
        assertEquals(R.drawable.ic_delete, a.songAdapter.iconRes);
        assertTrue(a.searchTitleView.isShown() && a.songList.isShown());
        search.collapseActionView();
        idle();
        // Collapsing search resets the query to null and empties the field, and the full
        // favourites list, its icon and clear-all all come back.
        assertNull(a.lastQuery);
        assertEquals("", field.getText().toString());
        assertEquals("[Lantern Hill, Paper Boats]", titles(a));
        assertEquals(R.drawable.ic_list_favourite, a.songAdapter.iconRes);
        assertTrue(menu.findItem(R.id.clear_all_favourites).isVisible());
    }

    @Test
    public void clearAllAsksThenEmptiesDatabaseListAndFile() throws Exception {
        FavouriteActivity a = favourites();
        // Mode 0 is `Context.MODE_PRIVATE`; the file is given content so that the test can later
        // prove clear-all empties it.
        try (FileOutputStream out = app.openFileOutput("lc_fav_lst", 0)) {
            out.write("1-2".getBytes());
        }
        MenuItem clear = a.toolbar.getMenu().findItem(R.id.clear_all_favourites);
        a.onOptionsItemSelected(clear);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the dialog must leave both favourites in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, a.songAdapter.getSongsCopy().size());
        a.onOptionsItemSelected(clear);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Cleared successfully", ShadowToast.getTextOfLatestToast());
        // Clearing only resets the favourite flag: none are still marked, yet all 6 song rows
        // remain.
        assertEquals(0, DatabaseUtils.queryNumEntries(a.searchHelper.getReadableDatabase(), "song", "favourite = 1"));
        assertEquals(6, DatabaseUtils.queryNumEntries(a.searchHelper.getReadableDatabase(), "song"));
        assertTrue(a.songAdapter.getSongsCopy().isEmpty());
        try (FileInputStream in = app.openFileInput("lc_fav_lst")) {
            // `read` returns -1 at end of file, so the file still exists but is empty.
            assertEquals(-1, in.read());
        }
        // With nothing left to clear, a toast is shown instead.
        a.onOptionsItemSelected(clear);
        assertEquals("No favourites to clear", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeCollapsesSearchThenBackSlidesOut() {
        FavouriteActivity a = favourites();
        a.toolbar.getMenu().findItem(R.id.search).expandActionView();
        idle();
        // Home first collapses the expanded search and leaves the activity open; only the back
        // press that follows finishes it.
        shadowOf(a).clickMenuItem(android.R.id.home);
        idle();
        assertFalse(a.toolbar.hasExpandedActionView());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Finishing overrides the transition with the slide_init enter and slide_out exit
        // animations.
        assertEquals(R.anim.slide_init, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void settingsRestoreAndStoreRadioChoicesAndListsFollowSortOrder() {
        // Stored values 0 and 6 must check the title and orange radio buttons; clicking artist and
        // pink then stores 1 and 7.
        AppUtils.saveInt(app, "lc_sort_by", 0);
        AppUtils.saveInt(app, "chord_color", 6);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) s.findViewById(R.id.title)).isChecked());
        assertTrue(((RadioButton) s.findViewById(R.id.orange)).isChecked());
        s.findViewById(R.id.artist).performClick();
        s.findViewById(R.id.pink).performClick();
        assertEquals(1, AppUtils.getIntPreference(app, "lc_sort_by", -1));
        assertEquals(7, AppUtils.getIntPreference(app, "chord_color", -1));
        // By artist: Mira Talven's song comes before The Quiet Orchard's.
        assertEquals("[Paper Boats, Lantern Hill]", titles(favourites()));
    }

    @Test
    public void themePickedInSettingsIsStoredShownAndApplied() throws Exception {
        // Earlier tests' activities stay registered in this VM; the theme change must not recreate them.
        Field running = NightModeDelegate.class.getDeclaredField("running");
        // `running` is a private static list, so reflection is the only way to empty it.
        running.setAccessible(true);
        ((List<?>) running.get(null)).clear();
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView label = s.findViewById(R.id.selected_theme);
        assertEquals("System default", label.getText().toString());
        s.findViewById(R.id.set_theme).performClick();
        // Item 2 of the theme dialog is stored as 2 under `lc_theme_sl` and shown as "Dark".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals(2, AppUtils.getIntPreference(app, "lc_theme_sl", 0));
        assertEquals("Dark", label.getText().toString());
        // A screen created after the choice starts in night mode, because the theme is applied
        // while its base context is attached.
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                g.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // A fresh settings screen reads its label from the stored choice, not from the earlier
        // instance.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Dark", ((TextView) again.findViewById(R.id.selected_theme)).getText().toString());
    }

    @Test
    public void guideShowsExampleGlyphInChordFontAndAboutStarts() {
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TextView glyph = g.findViewById(R.id.eg_chord_diagram);
        // The example is a single character that only has meaning in the chord_diagrams font, so
        // the test checks the text and the typeface together.
        assertEquals("\u001f", glyph.getText().toString());
        assertEquals(g.getResources().getFont(R.font.chord_diagrams), glyph.getTypeface());
        // Guide and About are checked through the platform action bar, not the support one.
        assertEquals("Guide", g.getActionBar().getTitle().toString());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("About", about.getActionBar().getTitle().toString());
        assertFalse(about.isFinishing());
    }
}
