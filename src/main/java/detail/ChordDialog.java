package detail;

import android.app.Activity;
import android.content.Intent;

import chords.ChordLayout;

import com.melmetra.lyricschords.ApplicationContext;
import com.melmetra.lyricschords.screens.ChordDiagramsActivity;

import java.util.ArrayList;

/**
 * The song screen's chord dialog: opens the Chords Played screen for the chords of the current
 * render. It also carries the offered ad that an AdDialog's ClickHandler shows.
 */
public final class ChordDialog {
    public final Activity activity;
    public final String chords;
    public final ChordLayout chordLayout;
    /** The ad-unit id of the offered ad. */
    public String adUnitId;
    /** The ApplicationContext that holds the offered ad. */
    public Object appContext;

    public ChordDialog(Activity activity, String chords, ChordLayout chordLayout) {
        this.activity = activity;
        this.chords = chords;
        this.chordLayout = chordLayout;
        this.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        this.appContext = activity.getApplication();
    }

    /** Opens ChordDiagramsActivity with the chords shown and their colour. */
    public final void openChordDiagrams(Activity activity, int themeId) {
        Intent intent = new Intent(activity, ChordDiagramsActivity.class);
        intent.putStringArrayListExtra("chordsList", new ArrayList<>(chordLayout.usedChords));
        intent.putExtra("chordColor", chordLayout.chordColor);
        activity.startActivity(intent);
    }

    /** Shows the loaded interstitial of appContext, if there is one. */
    public static void showInterstitial(ChordDialog ads, ApplicationContext appContext, String adUnitId) {
        if (appContext.interstitialAd != null) {
            appContext.interstitialAd.show(ads.activity);
            appContext.interstitialAd = null;
        }
    }
}
