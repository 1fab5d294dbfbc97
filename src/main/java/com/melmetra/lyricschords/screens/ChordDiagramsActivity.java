/*
 * Displays a vertical list of chord diagrams for the chord names passed in the launching intent,
 * above a strip of buttons with one button per chord. onCreate builds the adapter, the scroll
 * listener and the buttons. All three share one LinearLayoutManager and one highlight color, so
 * each of them acts on the same list. It then attaches a banner ad kept on the application object
 * and offers an interstitial, which onResume offers again. The static chordSymbol turns a chord
 * name into one font character, and the static flashItemIfVisible schedules a highlight for a row
 * that is on screen.
 */
package com.melmetra.lyricschords.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.R;

import flash.FlashItemRunnable;

import app.screens.ChordDiagramAdapter;
import app.screens.ChordDiagramsScrollListener;
import app.screens.ChordRowClickListener;

import androidx.appcompat.app.AppCompatActivity;

import cache.ValueCache;

import java.util.ArrayList;
import java.util.Hashtable;

import app.adsdk.RequestBuilder;
import app.adsdk.AdRequestParams;
import app.adsdk.BannerAdView;

/**
 * Shows chord diagrams for the chords passed in the intent, with a row of buttons, one per chord.
 */
public class ChordDiagramsActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Raw list filled from the "chordsList" extra; its elements are cast to CharSequence for the
     * button labels, so they are expected to be Strings.
     */
    public ArrayList chords;
    public int selectedIndex;
    public ApplicationContext appContext;
    public boolean scrollPending;

    /**
     * Maps a chord name to its character in the chord font; unknown chords map to a space.
     */
    public static Character chordSymbol(String chord) {
        // Matching is exact and case sensitive, so "am" falls through to the default space; a null
        // chord makes this String switch throw NullPointerException.
        switch (chord) {
            // Plain major names return their own uppercase letter and minor names the lowercase
            // letter, e.g. "Am" gives 'a'; enharmonic spellings share a result, e.g. "A#" and "Bb"
            // both give 'U'.
            case "A":
                return 'A';
            case "Am":
                return 'a';
            case "A#":
                return 'U';
            case "A#m":
                return 'u';
            case "Ab":
                return 'T';
            case "Abm":
                return 't';
            case "A5":
                // Numeric cases are int constants that fit in a char, so each is narrowed to char
                // and boxed to Character on return.
                return 232;
            case "A7":
                return 246;
            case "A#5":
                return 251;
            case "A#7":
                return 256;
            case "Ab5":
                return 244;
            case "Ab7":
                return 230;
            case "B":
                return 'B';
            case "Bm":
                return 'b';
            case "Bb":
                return 'U';
            case "Bbm":
                return 'u';
            case "B5":
                return 238;
            case "B7":
                return 245;
            case "Bb5":
                return 251;
            case "Bb7":
                return 256;
            case "C":
                return 'C';
            case "Cm":
                return 'c';
            case "C#":
                return 'Q';
            case "C#m":
                return 'q';
            case "C5":
                return 224;
            case "C7":
                return 130;
            case "C#5":
                return 225;
            case "C#7":
                return 206;
            case "D":
                return 'D';
            case "Dm":
                return 'd';
            case "D#":
                return 'R';
            case "D#m":
                return 'r';
            case "Db":
                return 'Q';
            case "Dbm":
                return 'q';
            case "D5":
                return 226;
            case "D7":
                return 235;
            case "D#5":
                return 227;
            case "D#7":
                return 229;
            case "Db5":
                return 225;
            case "Db7":
                return 206;
            case "E":
                return 'E';
            case "Em":
                return 'e';
            case "Eb":
                return 'R';
            case "Ebm":
                return 'r';
            case "E5":
                return 231;
            case "E7":
                return 228;
            case "Eb5":
                return 227;
            case "Eb7":
                return 229;
            case "F":
                return 'F';
            case "Fm":
                return 'f';
            case "F#":
                return 'S';
            case "F#m":
                return 's';
            case "F5":
                return 233;
            case "F7":
                return 236;
            case "F#5":
                return 241;
            case "F#7":
                return 234;
            case "G":
                return 'G';
            case "Gm":
                return 'g';
            case "G#":
                return 'T';
            case "G#m":
                return 't';
            case "Gb":
                return 'S';
            case "Gbm":
                return 's';
            case "G5":
                return 243;
            case "G7":
                return 237;
            case "G#5":
                return 244;
            case "G#7":
                return 230;
            case "Gb5":
                return 241;
            case "Gb7":
                return 234;
            case "S":
                return '\u001f';
            // Stacked case labels fall through to one result, so "AM7" and "Amaj7" both give '9'.
            case "AM7":
            case "Amaj7":
                return '9';
            case "CM7":
            case "Cmaj7":
                return '0';
            case "C#M7":
            case "DbM7":
            case "C#maj7":
            case "Dbmaj7":
                return '1';
            case "DM7":
            case "Dmaj7":
                return '2';
            case "D#M7":
            case "EbM7":
            case "D#maj7":
            case "Ebmaj7":
                return '3';
            case "EM7":
            case "Emaj7":
                return '4';
            case "FM7":
            case "Fmaj7":
                return '5';
            case "F#M7":
            case "GbM7":
            case "F#maj7":
            case "Gbmaj7":
                return '6';
            case "GM7":
            case "Gmaj7":
                return '7';
            case "G#M7":
            case "AbM7":
            case "G#maj7":
            case "Abmaj7":
                return '8';
            case "BM7":
            case "Bmaj7":
                return 220;
            case "A#M7":
            case "BbM7":
            case "A#maj7":
            case "Bbmaj7":
                return 219;
            case "Am7":
                return 140;
            case "Bm7":
                return 294;
            case "Cm7":
                return 291;
            case "C#m7":
            case "Dbm7":
                return 292;
            case "Dm7":
                return 182;
            case "D#m7":
            case "Ebm7":
                return 168;
            case "Em7":
                return 171;
            case "Fm7":
                return 184;
            case "F#m7":
            case "Gbm7":
                return 185;
            case "Gm7":
                return 187;
            case "G#m7":
            case "Abm7":
                return 188;
            case "A#m7":
            case "Bbm7":
                return 290;
            case "Cadd9":
                return 247;
            case "Dadd9":
                return 262;
            case "Gadd9":
                return 265;
            case "Dsus":
            case "Dsus4":
                return 154;
            case "Csus":
            case "Csus4":
                return 152;
            case "Esus":
            case "Esus4":
                return 156;
            case "Fsus":
            case "Fsus4":
                return 157;
            case "Gsus":
            case "Gsus4":
                return 159;
            case "Asus":
            case "Asus4":
                return 162;
            case "Bsus":
            case "Bsus4":
                return 164;
            // These spellings return a space, the same value as an unknown name, so callers cannot
            // tell them apart from the default case.
            case "A#add9":
            case "Bbadd9":
                return ' ';
            case "Aadd9":
                return 193;
            case "C#add9":
            case "Dbadd9":
                return ' ';
            case "Badd9":
                return 260;
            case "D#add9":
            case "Ebadd9":
                return ' ';
            case "Eadd9":
                return 263;
            case "F#add9":
            case "Gbadd9":
                return ' ';
            case "G#add9":
            case "Abadd9":
                return ' ';
            case "A#sus":
            case "A#sus4":
            case "Bbsus":
            case "Bbsus4":
                return 163;
            case "C#sus":
            case "C#sus4":
            case "Dbsus":
            case "Dbsus4":
                return 153;
            case "D#sus":
            case "D#sus4":
            case "Ebsus":
            case "Ebsus4":
                return 155;
            case "F#sus":
            case "F#sus4":
            case "Gbsus":
            case "Gbsus4":
                return 158;
            case "G#sus":
            case "G#sus4":
            case "Absus":
            case "Absus4":
                return 160;
            // "Asus2" returns the same value as "Aadd9" above, 193.
            case "Asus2":
                return 193;
            case "A#sus2":
            case "Bbsus2":
                return 194;
            case "C#sus2":
            case "Dbsus2":
                return 197;
            case "D#sus2":
            case "Ebsus2":
                return 283;
            case "F#sus2":
            case "Gbsus2":
                return 287;
            case "G#sus2":
            case "Absus2":
                return 288;
            case "Bsus2":
                return 195;
            case "Csus2":
                return 196;
            case "Dsus2":
                return 282;
            case "Esus2":
                return 286;
            case "Fadd9":
                return 264;
            case "Fsus2":
                return 284;
            case "Gsus2":
                return 285;
            default:
                return ' ';
        }
    }

    /**
     * The order is: layout, intent data, action bar, list, button height, chord buttons, then ads;
     * the buttons need the layout manager and the RecyclerView created earlier.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chord_dg_list);

        Intent intent = getIntent();

        // The extra is read twice, and chords is assigned only when it is present.
        if (intent.getStringArrayListExtra("chordsList") != null) {
            chords = intent.getStringArrayListExtra("chordsList");
        }
        // Without a "chordColor" extra the diagrams get Color.BLUE.
        int chordColor = intent.getIntExtra("chordColor", Color.BLUE);

        // set action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setTitle("Chords Played");

        // create adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        ChordDiagramAdapter dgAdapter = new ChordDiagramAdapter(ChordDiagramsActivity.this, chords, chordColor);
        RecyclerView recyclerView = findViewById(R.id.chordDiagramsMain);
        recyclerView.setAdapter(dgAdapter);
        // The same layoutManager instance is handed to the scroll listener and to each button's
        // click listener below, so they all query and move this one list.
        recyclerView.setLayoutManager(layoutManager);

        // chord button height, computed once and cached
        Hashtable cache = ValueCache.CACHE;
        // The height is read from resources on the first creation and stored in the process-wide
        // ValueCache.CACHE under "chordBtnHt"; later creations unbox the cached Integer instead.
        int chordButtonHeight;
        if (cache.get("chordBtnHt") != null) {
            chordButtonHeight = (Integer) cache.get("chordBtnHt");
        } else {
            // getDimension returns float pixels, and the int cast truncates them, e.g. 40.5
            // becomes 40.
            chordButtonHeight = (int) getResources().getDimension(R.dimen.chordButtonHeight);
            cache.put("chordBtnHt", chordButtonHeight);
        }
        LinearLayout chordDisplay = findViewById(R.id.chordListButtons);
        // This color is passed both to the scroll listener and to every click listener, so
        // scrolling and tapping use the same shade.
        int curScrollPosColor = ContextCompat.getColor(this, R.color.black_10);

        recyclerView.addOnScrollListener(new ChordDiagramsScrollListener(this, layoutManager, curScrollPosColor));

        // Each chord yields one button, and button i gets view id i, so ids run from 0 to
        // chords.size() - 1.
        for (int i = 0; i < chords.size(); i++) {
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    chordButtonHeight);
            Button chordButton = new Button(this);
            // The id lets findViewById locate the button below; that lookup only succeeds after
            // addView has put it in the hierarchy.
            chordButton.setId(i);
            chordButton.setSingleLine(true);
            int buttonId = chordButton.getId();
            chordButton.setText((CharSequence) chords.get(i));
            chordButton.setTextColor(getResources().getColor(R.color.black_2));
            // With zero padding the label uses the whole fixed cached height and the button's full
            // width.
            chordButton.setPadding(0, 0, 0, 0);
            chordDisplay.addView(chordButton, buttonLayoutParams);

            Button button = findViewById(buttonId);
            // Each listener receives its own copy of i, so a tap on button 2 always refers to
            // chord index 2.
            button.setOnClickListener(new ChordRowClickListener(this, layoutManager, recyclerView, i, curScrollPosColor));
        }

        // getApplication is cast here, so the app's Application class must be ApplicationContext,
        // or this line throws ClassCastException.
        appContext = (ApplicationContext) getApplication();

        // show ads
        LinearLayout container = findViewById(R.id.adView);
        ApplicationContext context = appContext;
        // the banner is created and loaded once, then reused across screens
        if (context.bannerAdView == null) {
            context.bannerAdView = new BannerAdView(context);
            context.bannerAdView.setAdSize(context.getAdSize(this));
            context.bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            RequestBuilder requestBuilder = new RequestBuilder();
            AdRequestParams adRequest = new AdRequestParams(requestBuilder);
            context.bannerAdView.loadAd(adRequest);
        }
        // A View can have only one parent and addView throws IllegalStateException otherwise, so
        // the banner is first detached from whichever screen held it.
        if (context.bannerAdView.getParent() != null) {
            ((ViewGroup) context.bannerAdView.getParent()).removeView(context.bannerAdView);
        }
        container.addView(context.bannerAdView);
        // On a fresh launch onCreate and onResume both run, so showInterstitialIfReady is called
        // twice in a row.
        appContext.showInterstitialIfReady(this);
    }

    /**
     * overridePendingTransition is called after super so that the slide_init and slide_out
     * animations apply to this finishing transition.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_init, R.anim.slide_out);
    }

    /**
     * The action bar's up arrow is routed through onBackPressed so that it gets the same slide
     * animation; super is still called and its result returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each return to this screen, including coming back from another activity, offers an
     * interstitial again.
     */
    @Override
    public final void onResume(){
        super.onResume();

        appContext.showInterstitialIfReady(this);
    }

    /**
     * Posts a delayed highlight of the item at chordIndex if it is currently visible.
     */
    public static void flashItemIfVisible(ChordDiagramsActivity activity, LinearLayoutManager layoutManager, int chordIndex, int color1, int color2) {
        // Both positions count rows that are only partly visible; with first 3 and last 7, index 5
        // is flashed and index 8 is ignored. When no rows are laid out both are NO_POSITION (-1),
        // so no index of 0 or more passes the check.
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();

        if (chordIndex >= firstVisibleIndex && chordIndex <= lastVisibleIndex) {
            View itemAtIndex = layoutManager.findViewByPosition(chordIndex);

            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread; the runnable fires after 250 ms with
            // the row view and both colors.
            synchronized (activity) {
                new Handler().postDelayed(new FlashItemRunnable(activity, itemAtIndex, color1, color2), 250);
            }
        }
    }
}
