package chords;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.AppUtils;

/**
 * Lays the song out for SongDetailActivity.renderLyrics: cuts each chord line and its lyric line
 * into segments that fit one line of the content view, transposes chords and holds the chord
 * colour and the chords of the last render.
 */
public final class ChordLayout {
    /** Root, optional # or b, then only chord suffixes (m, 7, maj7, sus4, add9, dim, b5 ...). */
    private static final Pattern CHORD = Pattern.compile("([A-G])([#b]?)((?:maj|min|m|M|dim|aug|sus|add|[0-9]|[#b+()-])*)");
    private static final String[] SHARPS = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    private static final String[] FLATS = {"C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"};

    /** Set by renderLyrics before each render; splitSegments measures with it. */
    public Paint paint;
    public Context context;
    public List<String> segments = new ArrayList<>();
    /** Pixel width of one text line of the content view. */
    public int lineWidth;
    /** Distinct transposed chords of the last render, in first-seen order. */
    public ArrayList<String> usedChords = new ArrayList<>();
    public int chordColor;

    public ChordLayout(Context ctx, TextView contentView) {
        context = ctx;
        // The view is not laid out yet, so the width is the screen's minus every padding and
        // margin between the screen edge and the text.
        int width = ctx.getResources().getDisplayMetrics().widthPixels;
        for (View view = contentView; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            width -= view.getPaddingLeft() + view.getPaddingRight();
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                width -= params.leftMargin + params.rightMargin;
            }
        }
        lineWidth = width;
        switch (AppUtils.getIntPreference(ctx, "chord_color", 1)) {
            case 2: chordColor = Color.GRAY; break;
            case 3: chordColor = Color.RED; break;
            case 4: chordColor = 0xFF2E7D32; break;
            // Chordless: the chords are not shown, but their line is kept.
            case 5: chordColor = Color.TRANSPARENT; break;
            case 6: chordColor = 0xFFFF8C00; break;
            case 7: chordColor = 0xFFFF69B4; break;
            default: chordColor = Color.BLUE; break;
        }
    }

    /**
     * Adds to segments the column slices [k0, k1) of the chord line and the lyric line as
     * "chords\nlyrics", each fitting lineWidth. A cut goes after a space of the lyric where
     * possible and never inside a chord; a lyric part that would be empty is " ".
     */
    public void splitSegments(String chordLine, int lineWidth, String lyricLine) {
        int length = Math.max(chordLine.length(), lyricLine.length());
        int start = 0;
        while (start < length) {
            int end = start;
            while (end < length && fits(chordLine, lyricLine, start, end + 1, lineWidth)) {
                end++;
            }
            int cut = -1;
            if (end == length) {
                cut = length;
            }
            for (int k = end; k > start && cut < 0; k--) {
                if ((k > lyricLine.length() || lyricLine.charAt(k - 1) == ' ') && !insideChord(chordLine, k)) {
                    cut = k;
                }
            }
            for (int k = end; k > start && cut < 0; k--) {
                if (!insideChord(chordLine, k)) {
                    cut = k;
                }
            }
            if (cut < 0) {
                // A single chord wider than the line stays whole.
                cut = Math.max(end, start + 1);
                while (insideChord(chordLine, cut)) {
                    cut++;
                }
            }
            String lyrics = slice(lyricLine, start, cut);
            segments.add(slice(chordLine, start, cut) + "\n" + (lyrics.isEmpty() ? " " : lyrics));
            start = cut;
        }
    }

    private boolean fits(String chordLine, String lyricLine, int start, int end, int width) {
        return paint.measureText(slice(chordLine, start, end)) <= width
                && paint.measureText(slice(lyricLine, start, end)) <= width;
    }

    private static boolean insideChord(String chordLine, int k) {
        return k > 0 && k < chordLine.length() && !Character.isWhitespace(chordLine.charAt(k - 1))
                && !Character.isWhitespace(chordLine.charAt(k));
    }

    private static String slice(String line, int start, int end) {
        return line.substring(Math.min(start, line.length()), Math.min(end, line.length()));
    }

    /**
     * The chord moved by level semitones: the root with its # or b changes, the rest is kept.
     * Flat roots stay flat, others become sharps. Anything that is not a whole chord comes back
     * unchanged.
     */
    public static String transpose(int level, String chord) {
        Matcher matcher = CHORD.matcher(chord);
        if (level % 12 == 0 || !matcher.matches()) {
            return chord;
        }
        int note = "C D EF G A B".indexOf(matcher.group(1));
        String accidental = matcher.group(2);
        if (accidental.equals("#")) {
            note++;
        } else if (accidental.equals("b")) {
            note--;
        }
        note = ((note + level) % 12 + 12) % 12;
        return (accidental.equals("b") ? FLATS : SHARPS)[note] + matcher.group(3);
    }
}
