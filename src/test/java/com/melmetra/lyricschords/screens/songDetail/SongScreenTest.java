/*
 * Robolectric tests for SongDetailActivity: chord colouring and wrapping, transposing,
 * auto-scroll, touch gestures, favourites, swipe navigation, first-run tips and the chord-diagram
 * screen. Every test opens the screen through `open` or `openFavourite`, which pack a song, its
 * position and an optional swipe list into the intent. `list` holds the six seeded songs, read
 * through the app's current filter, and serves as that swipe list. Synthetic touches from `touch`
 * go through `dispatchTouchEvent`, and `idle` moves the paused main-looper clock forward. History,
 * the favourites file and the scroll thread work off the main thread, so those tests poll with
 * short sleeps.
 */
package com.melmetra.lyricschords.screens.songDetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.data.SongDatabase;
import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.ChordDiagramsActivity;
import detail.SongDetailTask;
import models.Song;
import utils.AppUtils;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own connection and a list
     * read with the preferences as they stand at that moment.
     */
    private final SongDatabase db = new SongDatabase(app, false);
    private final ArrayList<Song> list = db.listSongs(AppUtils.getSongFilter(app), null);

    private SongDetailActivity open(Song song, int position, boolean withList) {
        // `isFromHistory` is set exactly when no swipe list is passed, which is the state the
        // history case expects.
        Intent intent = new Intent(app, SongDetailActivity.class).putExtra(".model.Song.Main", song)
                .putExtra("clickedItemPosition", position).putExtra("isFromHistory", !withList);
        if (withList) intent.putParcelableArrayListExtra("songModelsSwipe", list);
        return Robolectric.buildActivity(SongDetailActivity.class, intent).setup().get();
    }

    private static void idle(long ms) {
        // Moves the looper clock forward by `ms` and runs every delayed task that falls due; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds an event with one pointer per x value, all at y = 150, with pointer ids 0, 1, … in
     * order.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 150;
        }
        long now = SystemClock.uptimeMillis();
        // The down time equals the event time; meta state, buttons, device, edge flags, source and
        // flags are all 0, and both precisions are 1.
        return MotionEvent.obtain(now, now, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void openShowsSongColouredWrappedChordsAndRecordsHistory() throws Exception {
        AppUtils.saveInt(app, "chord_color", 3);
        Song song = db.getSong(2);
        // Appends a chord line with a wide gap between G and D, then 150 words on one line, so the
        // layout has to wrap both kinds of line.
        song.content += "\nG                  D\n" + "la ".repeat(150);
        SongDetailActivity a = open(song, 0, true);
        assertEquals(db.getSong(2).title, ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(db.getSong(2).artist + ", " + db.getSong(2).album, a.sourceView.getText().toString());
        Spanned text = (Spanned) a.contentView.getText();
        assertTrue(text.toString().contains("Up on Lantern Hill"));
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // With `chord_color` set to 3, the second coloured span is red and starts with the G
        // chord.
        assertEquals(Color.RED, spans[1].getForegroundColor());
        assertEquals("G", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString().trim().split(" ")[0]);
        String[] lines = text.toString().split("\n");
        for (String line : lines) {
            // Every wrapped line must fit the layout width measured with the layout's own paint.
            assertTrue(line, a.chordLayout.paint.measureText(line) <= a.chordLayout.lineWidth);
        }
        // Both the original lyrics and the wrapped additions end up as exactly 16 lines.
        assertEquals(16, lines.length);
        // Wrapping must not drop any word: a split with limit -1 gives 151 pieces for 150 matches,
        // trailing piece included.
        assertEquals(150, text.toString().split("\\bla\\b", -1).length - 1);
        assertEquals(Arrays.asList("G", "D", "Em", "C"), a.chordLayout.usedChords);
        // History is saved asynchronously, so the test polls up to 100 × 20 ms = 2 s for the key
        // to appear before reading the newest entry.
        for (int i = 0; i < 100 && !app.getSharedPreferences("lc_sh_pf", 0).contains("lc_history_list"); i++) Thread.sleep(20);
        assertEquals(2, dialogs.DialogHelper.loadHistory(app).get(0).id);
    }

    @Test
    public void transposeUpDownAndBack() {
        SongDetailActivity a = open(db.getSong(1), 0, true);
        String original = a.contentView.getText().toString();
        // Two steps up turn C into D and G into A, so the first chord line reads "D A" above
        // "Paper boats".
        a.findViewById(R.id.increase_scale).performClick();
        a.findViewById(R.id.increase_scale).performClick();
        assertEquals("2", a.scaleValue.getText().toString());
        assertTrue(a.contentView.getText().toString().contains("D          A\nPaper boats"));
        a.findViewById(R.id.decrease_scale).performClick();
        // One step down from +2 leaves +1, and the first used chord becomes C#.
        assertEquals("C#", a.chordLayout.usedChords.get(0));
        a.findViewById(R.id.restore_scale).performClick();
        assertEquals("0", a.scaleValue.getText().toString());
        // Restoring gives back exactly the original text, not just an equivalent transposition.
        assertEquals(original, a.contentView.getText().toString());
    }

    @Test
    public void toolsSpeedPlayCountdownScrollTapStopsAndEndStops() throws Exception {
        // Scroll-thread workers that already exist in the VM are counted first, so only those this
        // screen adds are checked at the end.
        long before = scrollThreads();
        Song song = db.getSong(1);
        // Eight copies of the song make the content tall enough to scroll.
        song.content = String.join("\n", java.util.Collections.nCopies(8, song.content));
        SongDetailActivity a = open(song, 0, true);
        shadowOf(a).clickMenuItem(R.id.viewScroll);
        assertEquals(View.VISIBLE, a.hiddenTools.getVisibility());
        ((SeekBar) a.findViewById(R.id.speedScale)).setProgress(9);
        assertEquals("10", a.scrollValue.getText().toString());
        a.playButton.performClick();
        assertNotNull(a.scrollTask);
        assertEquals(View.VISIBLE, a.timerContainer.getVisibility());
        // After 4.5 s the countdown shows "1" and its container is hidden again.
        idle(4500);
        assertEquals("1", a.countDownText.getText().toString());
        assertEquals(View.GONE, a.timerContainer.getVisibility());
        // Runs one scroll step directly instead of waiting on the worker thread; `idle(0)` then
        // runs what the step posted to the main thread.
        new SongDetailTask(a, 3).run();
        idle(0);
        assertTrue(a.scrollView.getScrollY() > 0);
        a.contentView.performClick();
        assertNull(a.scrollTask);
        a.playButton.performClick();
        // 1 << 20 = 1048576 px clamps to the bottom, so the next step finds the end and stops
        // scrolling on its own.
        a.scrollView.scrollTo(0, 1 << 20);
        new SongDetailTask(a, 3).run();
        idle(0);
        assertNull(a.scrollTask);
        // Both starts share one scroll thread, which ends with the screen.
        a.onDestroy();
        // Polls for up to 50 × 20 ms = 1 s for the worker to end after `onDestroy`.
        for (int i = 0; i < 50 && scrollThreads() > before; i++) Thread.sleep(20);
        assertTrue(scrollThreads() <= before);
    }

    private static long scrollThreads() {
        // Counts threads with a `DelayedWorkQueue` frame in their stack, which is the queue of
        // `ScheduledThreadPoolExecutor` workers.
        return Thread.getAllStackTraces().values().stream()
                .filter(st -> Arrays.stream(st).anyMatch(f -> f.getClassName().endsWith("DelayedWorkQueue"))).count();
    }

    @Test
    public void tapShowsActionBarForTwoSeconds() {
        SongDetailActivity a = open(db.getSong(1), 0, true);
        shadowOf(a).clickMenuItem(R.id.viewScroll);
        // Entering scroll mode and releasing the speed bar hide the action bar before the tap.
        a.onStopTrackingTouch(a.findViewById(R.id.speedScale));
        assertFalse(a.getSupportActionBar().isShowing());
        // A single tap at x = 50 shows the bar within one second, and it hides again one second
        // later.
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50));
        idle(1000);
        assertTrue(a.getSupportActionBar().isShowing());
        idle(1000);
        assertFalse(a.getSupportActionBar().isShowing());
    }

    @Test
    public void pinchZoomsLyricsWithoutSwiping() {
        SongDetailActivity a = open(db.getSong(1), 0, true);
        float before = a.textSize;
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // Sets pointer index 1 in the action bits, so a second finger goes down at x = 300.
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300));
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 400));
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -150, 550));
        // The finger spread grows from 200 to 400 and then 700 px, and the touch lock holds while
        // the pinch lasts.
        assertTrue(a.isTouchLocked);
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -150, 550));
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, -150));
        // The larger size is applied to the lyrics view, and no swipe starts an activity despite
        // the sideways finger movement.
        assertTrue(a.textSize > before);
        assertEquals(a.textSize, a.contentView.getTextSize(), 0.01f);
        assertFalse(a.isTouchLocked);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void favouriteOnAndOff() throws Exception {
        SongDetailActivity a = open(db.getSong(3), 0, true);
        RoboMenu menu = new RoboMenu(a);
        // A RoboMenu is filled by hand so the favourite item and its icon can be read back after
        // each selection.
        a.onCreateOptionsMenu(menu);
        // The first pass adds the favourite (stored as 1, filled heart); the second removes it
        // (stored as -1, outline heart).
        for (int flag : new int[]{1, -1}) {
            a.onOptionsItemSelected(menu.findItem(R.id.addToFavourite));
            assertEquals(flag == 1 ? "Added To Favourites" : "Removed From Favourites", ShadowToast.getTextOfLatestToast());
            assertEquals(flag == 1 ? R.drawable.ic_favorite : R.drawable.ic_favorite_border,
                    shadowOf(menu.findItem(R.id.addToFavourite).getIcon()).getCreatedFromResId());
            assertEquals(flag, db.getSong(3).favourite);
            String want = flag == 1 ? "3" : "", got = null;
            // The favourites file is written asynchronously, so the test polls for up to 2 s until
            // it holds "3" or is empty.
            for (int i = 0; i < 100 && !want.equals(got); i++) {
                Thread.sleep(20);
                try (FileInputStream in = app.openFileInput("lc_fav_lst")) {
                    got = new String(in.readAllBytes());
                }
            }
            assertEquals(want, got);
        }
    }

    @Test
    public void swipesOpenNeighboursWithToastsAtEndsAndForHistory() {
        SongDetailActivity a = open(list.get(0), 0, true);
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50));
        // Moving right by 200 px at position 0 has no previous song, so only the "First Song!"
        // toast appears.
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 250));
        assertEquals(" First Song! ", ShadowToast.getTextOfLatestToast());
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 250));
        // Moving left opens position 1 with `list.get(1)` and finishes the current screen.
        a.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50));
        assertEquals(" Next > ", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("clickedItemPosition", -1));
        assertEquals(list.get(1).id, ((Song) next.getParcelableExtra(".model.Song.Main")).id);
        assertTrue(a.isFinishing());

        // Position 5 is the last of the six songs, so there is no next one.
        SongDetailActivity last = open(list.get(5), 5, true);
        last.goToNextSong();
        assertEquals(" Last Song! ", ShadowToast.getTextOfLatestToast());

        // Without a swipe list the screen is in history mode, and moving to the next song is
        // refused.
        SongDetailActivity history = open(list.get(2), 0, false);
        history.goToNextSong();
        assertEquals("Disabled for History. Please go back.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesQueueDropsAndRestoresTheSongAndNextSkipsIt() {
        // Every seeded song is marked so that the favourites queue matches `list`.
        for (Song s : list) db.setFavourite(s.id, 1);
        SongDetailActivity a = openFavourite(3);
        // Unfavouriting drops the open song from a queue of 3, leaving 2; favouriting it again
        // brings the queue back to 3, with `list.get(2)` still in the third slot.
        shadowOf(a).clickMenuItem(R.id.addToFavourite);
        assertEquals(2, a.songQueue.getSongsCopy().size());
        shadowOf(a).clickMenuItem(R.id.addToFavourite);
        ArrayList queue = a.songQueue.getSongsCopy();
        assertEquals(3, queue.size());
        assertEquals(list.get(2).id, ((Song) queue.get(2)).id);

        // The unfavourited song is the last one loaded: the next page loads, and the song after it opens.
        a = openFavourite(2);
        shadowOf(a).clickMenuItem(R.id.addToFavourite);
        assertEquals(1, a.songQueue.getSongsCopy().size());
        a.goToNextSong();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Position 1 now belongs to `list.get(2)`, because the dropped song no longer holds that
        // slot.
        assertEquals(1, next.getIntExtra("clickedItemPosition", -1));
        assertEquals(list.get(2).id, ((Song) next.getParcelableExtra(".model.Song.Main")).id);
    }

    /* Opens the second favourite with the first `loaded` favourites as its queue. */
    private SongDetailActivity openFavourite(int loaded) {
        // The song is read again from the database, so the intent carries its current favourite
        // state.
        Intent intent = new Intent(app, SongDetailActivity.class).putExtra(".model.Song.Main", db.getSong(list.get(1).id))
                .putExtra("clickedItemPosition", 1).putExtra("isFromFavActivity", true)
                .putParcelableArrayListExtra("songModelsSwipe", new ArrayList<>(list.subList(0, loaded)));
        return Robolectric.buildActivity(SongDetailActivity.class, intent).setup().get();
    }

    @Test
    public void tipsOnFirstOpenOnly() {
        open(db.getSong(1), 0, true);
        int shown = ShadowDialog.getShownDialogs().size();
        assertTrue(shown > 0);
        // A second opening adds no dialogs, because the tips are only shown the first time.
        open(db.getSong(2), 0, true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void chordDiagramsListPlayedChordsAndButtonsScrollAndFlash() {
        SongDetailActivity a = open(db.getSong(1), 0, true);
        shadowOf(a).clickMenuItem(R.id.chordDiagrams);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The chord list follows song 1's order of first use: C, G, Am, F.
        assertEquals(Arrays.asList("C", "G", "Am", "F"), intent.getStringArrayListExtra("chordsList"));
        ChordDiagramsActivity d = Robolectric.buildActivity(ChordDiagramsActivity.class, intent).setup().get();
        ViewGroup list = d.findViewById(R.id.chordDiagramsMain);
        View row = list.getChildAt(1);
        // Row 1 is numbered from one, so it shows "2. G".
        assertEquals("2. G", ((TextView) row.findViewById(R.id.eachChordNumbering)).getText().toString());
        assertEquals("G", ((TextView) row.findViewById(R.id.eachChordSample)).getText().toString());
        assertEquals(Color.BLUE, ((TextView) row.findViewById(R.id.chordName)).getCurrentTextColor());
        ViewGroup buttons = d.findViewById(R.id.chordListButtons);
        assertEquals(4, buttons.getChildCount());
        // The second button scrolls to row 1 and flashes a colour background on it; 500 ms later
        // no scroll is still pending.
        buttons.getChildAt(1).performClick();
        idle(500);
        assertTrue(row.getBackground() instanceof ColorDrawable);
        assertFalse(d.scrollPending);
        d.onBackPressed();
        assertTrue(d.isFinishing());
        assertEquals(R.anim.slide_out, shadowOf(d).getPendingTransitionExitAnimationResourceId());
    }
}
