/*
 * Robolectric tests of the bundled song database and SongListAdapter paging. A fresh database
 * holds six songs. After 120 more are inserted, the tests check that every Settings order pages
 * all 126 in two loads, in the same order as a Java comparator, and that search matches title or
 * artist.
 */
package app.data;

import static org.junit.Assert.*;

import android.app.Application;

import app.main.SongListAdapter;
import models.Song;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Songs are compared by id because the database returns new objects, and Song defines no
     * equals.
     */
    private static List<Integer> ids(List<?> songs) {
        List<Integer> ids = new ArrayList<>();
        for (Object song : songs) ids.add(((Song) song).id);
        return ids;
    }

    @Test
    public void freshInstallShipsCatalogueAndPagesEveryOrder() {
        SongDatabase db = new SongDatabase(app, false);
        List<Song> all = db.listSongs(SongDatabase.BY_TITLE, null);
        assertEquals(6, all.size());
        // The shipped content keeps its line breaks and the run of spaces that places each chord
        // over the lyric line below it.
        assertTrue(db.getSong(1).content.contains("\nC          G\nPaper boats"));
        // i % 9 and i % 5 repeat titles and artists on purpose, so the id and title tie-breaks in
        // the comparators decide much of the order.
        for (int i = 0; i < 120; i++) {
            Song s = new Song();
            s.id = 1000 + i;
            s.title = "Tune " + (char) ('a' + i % 9);
            s.artist = "Band " + (i % 5);
            s.content = "G\nla";
            db.insertSong(s);
            all.add(s);
        }
        // An inserted song whose favourite was left unset reads back as -1, the non-favourite
        // value.
        assertEquals(-1, db.getSong(1000).favourite);
        // The expected orders are indexed by lc_sort_by: 0 is title then id, 1 is artist then
        // title then id, and 2 is newest first, expressed as descending id.
        List<Comparator<Song>> orders = List.of(
                Comparator.<Song, String>comparing(s -> s.title.toLowerCase()).thenComparing(s -> s.id),
                Comparator.<Song, String>comparing(s -> s.artist.toLowerCase())
                        .thenComparing(s -> s.title.toLowerCase()).thenComparing(s -> s.id),
                Comparator.<Song, Integer>comparing(s -> -s.id));
        for (int sortBy = 0; sortBy < 3; sortBy++) {
            AppUtils.saveInt(app, "lc_sort_by", sortBy);
            String filter = AppUtils.getSongFilter(app);
            assertSame(filter, AppUtils.getSongFilter(app));
            all.sort(orders.get(sortBy));
            SongListAdapter adapter = new SongListAdapter(app, 0);
            // With 126 songs, the first load returns 100 rows. The second load takes the remaining
            // 26 and sets endReached, and only then does the full id list match.
            assertEquals(100, adapter.loadSongs(db, filter, "").size());
            assertFalse(adapter.endReached);
            adapter.loadMoreSongs(db, filter, "");
            assertTrue(adapter.endReached);
            assertEquals(ids(all), ids(adapter.songs));
        }
        SongListAdapter search = new SongListAdapter(app, 0);
        // "tune" matches all 120 inserted titles, which is more than one page, so a second load is
        // needed to get all of them.
        search.loadSongs(db, AppUtils.getSongFilter(app), "tune");
        search.loadMoreSongs(db, AppUtils.getSongFilter(app), "tune");
        assertEquals(120, search.songs.size());
    }

    @Test
    public void searchMatchesTitleOrArtist() {
        SongDatabase db = new SongDatabase(app, false);
        SongListAdapter adapter = new SongListAdapter(app, 0);
        assertEquals(List.of(1), ids(adapter.loadSongs(db, "", "paper")));
        assertEquals(List.of(4, 1), ids(adapter.loadSongs(db, "", "TALVEN")));
        assertTrue(adapter.loadSongs(db, "", "no such words").isEmpty());
        // An empty query applies no filter and returns all six shipped songs.
        assertEquals(6, adapter.loadSongs(db, "", "").size());
    }
}
