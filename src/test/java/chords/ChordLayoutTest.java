/*
 * Robolectric tests of ChordLayout. transpose shifts a chord's root by semitones and keeps its
 * suffix. splitSegments cuts a chord line and its lyric line into pieces that each fit a pixel
 * width.
 */
package chords;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.ChordDiagramsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChordLayoutTest {

    @Test
    public void transposeShiftsRootKeepsSuffixAndLeavesNonChords() {
        assertEquals("D", ChordLayout.transpose(2, "C"));
        // C down 1 wraps to B, and D down 11 gives D#, the same as up 1. Sharp and natural roots
        // come out sharp (Am7 +1 gives A#m7), while flat roots stay flat (Dbmaj7 +2 gives Ebmaj7),
        // and level 0 returns the chord as written.
        assertEquals("B", ChordLayout.transpose(-1, "C"));
        assertEquals("A#m7", ChordLayout.transpose(1, "Am7"));
        assertEquals("Bm7", ChordLayout.transpose(1, "Bbm7"));
        assertEquals("Ebmaj7", ChordLayout.transpose(2, "Dbmaj7"));
        assertEquals("Fsus4", ChordLayout.transpose(5, "Csus4"));
        assertEquals("D#", ChordLayout.transpose(-11, "D"));
        assertEquals("Db", ChordLayout.transpose(0, "Db"));
        // Anything that is not a whole chord passes through unchanged, including a word starting
        // with a root letter ("Bridge") and a chord with an unknown tail ("Am7x").
        for (String other : new String[]{"", "x2", "|", "(Intro)", "N.C.", "Bridge", "Am7x"}) {
            assertEquals(other, ChordLayout.transpose(3, other));
        }
        // Every transposed chord is one the diagrams screen can draw.
        for (String suffix : new String[]{"", "m", "5", "7", "M7", "maj7", "m7", "sus4", "sus2"}) {
            for (String root : new String[]{"C", "Eb", "F#"}) {
                for (int level = -11; level <= 11; level++) {
                    String chord = ChordLayout.transpose(level, root + suffix);
                    // chordSymbol gives ' ' for a chord it cannot draw; the chord string serves as
                    // the failure message.
                    assertNotEquals(chord, ' ', (char) ChordDiagramsActivity.chordSymbol(chord));
                }
            }
        }
    }

    @Test
    public void splitSegmentsFitsWidthBreaksAfterSpacesAndKeepsChordsWhole() {
        Context context = RuntimeEnvironment.getApplication();
        ChordLayout layout = new ChordLayout(context, new TextView(context));
        layout.paint = new Paint();
        layout.paint.setTypeface(context.getResources().getFont(R.font.mplus_1m));
        // The limit is the width of eight characters in the bundled font, rounded up.
        int eight = (int) Math.ceil(layout.paint.measureText("12345678"));

        // The 11-character lyric breaks after the space following the second "la", giving "la la
        // ". The 5-character chord line fits whole in the first segment, so the second segment has
        // an empty chord line.
        layout.splitSegments("C   G", eight, "la la la la");
        assertEquals(Arrays.asList("C   G\nla la ", "\nla la"), layout.segments);

        layout.segments.clear();
        // Both lines fit within eight characters, so nothing is split.
        layout.splitSegments("C  G", eight, "la la");
        assertEquals(Arrays.asList("C  G\nla la"), layout.segments);

        // No lyric space fits: the cut falls between chords, and a chord-only tail gets a " " lyric.
        layout.segments.clear();
        // The lyric has no space, so cuts fall between chords. Every segment fits the width, no
        // chord is broken, and the chord parts rejoin into the original line.
        layout.splitSegments("Am7  Dsus4  Gmaj7 Em", eight, "lalalalalala");
        StringBuilder chords = new StringBuilder();
        for (String segment : layout.segments) {
            String[] parts = segment.split("\n");
            assertEquals(2, parts.length);
            assertFalse(parts[1].isEmpty());
            assertTrue(layout.paint.measureText(parts[0]) <= eight && layout.paint.measureText(parts[1]) <= eight);
            chords.append(parts[0]);
            for (String token : parts[0].trim().split("\\s+")) {
                assertTrue(token, Arrays.asList("Am7", "Dsus4", "Gmaj7", "Em").contains(token));
            }
        }
        assertEquals("Am7  Dsus4  Gmaj7 Em", chords.toString());
        // The lyric runs out before the last chords, so that chord-only tail gets " " as its
        // lyric.
        assertEquals("Gmaj7 Em\n ", layout.segments.get(2));
    }
}
