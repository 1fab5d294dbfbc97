package app.data;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;

import app.main.SongListAdapter;
import app.screens.ClearFavouritesDialogListener;
import com.melmetra.lyricschords.screens.FavouriteActivity;
import models.Song;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<Integer> ids(List<?> songs) {
        List<Integer> ids = new ArrayList<>();
        for (Object song : songs) ids.add(((Song) song).id);
        return ids;
    }

    @Test
    public void freshInstallShipsCatalogueAndPagesEveryOrder() {
        SongDatabase db = new SongDatabase(app, false);
        List<Song> all = db.searchSongs(SongDatabase.BY_TITLE, null);
        assertEquals(6, all.size());
        assertTrue(db.getSong(1).content.contains("\nC          G\nPaper boats"));
        for (int i = 0; i < 120; i++) {
            Song s = new Song();
            s.id = 1000 + i;
            s.title = "Tune " + (char) ('a' + i % 9);
            s.artist = "Band " + (i % 5);
            s.content = "G\nla";
            db.insertSong(s);
            all.add(s);
        }
        assertEquals(-1, db.getSong(1000).favourite);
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
            assertEquals(100, adapter.loadSongs(db, filter, "").size());
            assertFalse(adapter.endReached);
            adapter.loadMoreSongs(db, filter, "");
            assertTrue(adapter.endReached);
            assertEquals(ids(all), ids(adapter.songs));
        }
        SongListAdapter search = new SongListAdapter(app, 0);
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
        assertEquals(6, adapter.loadSongs(db, "", "").size());
    }

    @Test
    public void favouritesModeAndClearAll() {
        SongDatabase db = new SongDatabase(app, false);
        db.setFavourite(3, 1);
        db.setFavourite(5, 1);
        db.setFavourite(5, -1);
        db.setFavourite(2, 1);
        SongDatabase favourites = new SongDatabase(app, true);
        assertEquals(List.of(3, 2), ids(favourites.searchSongs(SongDatabase.BY_TITLE, null)));
        assertEquals(List.of(3), ids(favourites.songsByLanguage("kettle", null)));
        assertEquals(1, db.getSong(3).favourite);

        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        assertEquals(2, activity.songAdapter.getSongsCopy().size());
        new ClearFavouritesDialogListener(activity, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Cleared successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(favourites.searchSongs(SongDatabase.BY_TITLE, null).isEmpty());
        assertTrue(activity.songAdapter.getSongsCopy().isEmpty());
        assertEquals(-1, db.getSong(3).favourite);
    }

    @Test
    public void songSurvivesIntentParcel() {
        SongDatabase db = new SongDatabase(app, false);
        db.setFavourite(4, 1);
        ArrayList<Song> page = db.searchSongs(SongDatabase.BY_TITLE, null);
        SongListAdapter.openSongDetail(app, db, 0, false, page, "tram");
        Intent sent = shadowOf(app).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        received.setExtrasClassLoader(Song.class.getClassLoader());
        Song song = received.getParcelableExtra(".model.Song.Main");
        assertEquals(4, song.id);
        assertEquals("Blue Tram Home", song.title);
        assertEquals("Mira Talven", song.artist);
        assertEquals("Small Harbour", song.album);
        assertEquals(1, song.favourite);
        assertEquals(db.getSong(4).content, song.content);
        ArrayList<Song> swipe = received.getParcelableArrayListExtra("songModelsSwipe");
        assertEquals(ids(page), ids(swipe));
        assertEquals("Paper Boats", swipe.get(4).title);
    }
}
