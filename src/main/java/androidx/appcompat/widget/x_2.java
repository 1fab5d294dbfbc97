package androidx.appcompat.widget;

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
public final class x_2 {
    public final Activity activity;
    public final String chords;
    public final ChordLayout chordLayout;
    /** The ad-unit id of the offered ad. */
    public Object e;
    /** The ApplicationContext that holds the offered ad. */
    public Object f;

    public x_2(Activity activity, String chords, ChordLayout chordLayout) {
        this.activity = activity;
        this.chords = chords;
        this.chordLayout = chordLayout;
        this.e = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        this.f = activity.getApplication();
    }

    /** Opens ChordDiagramsActivity with the chords shown and their colour. */
    public final void f(Activity activity, int themeId) {
        Intent intent = new Intent(activity, ChordDiagramsActivity.class);
        intent.putStringArrayListExtra("chordsList", new ArrayList<>(chordLayout.usedChords));
        intent.putExtra("chordColor", chordLayout.chordColor);
        activity.startActivity(intent);
    }

    /** Shows the loaded interstitial of appContext, if there is one. */
    public static void a(x_2 ads, ApplicationContext appContext, String adUnitId) {
        if (appContext.interstitialAd != null) {
            appContext.interstitialAd.show(ads.activity);
            appContext.interstitialAd = null;
        }
    }
}
