/*
 * Builds the About screen entirely in code: one padded TextView of fixed text inside a ScrollView,
 * with the action bar showing an up arrow and the title.
 */
package com.melmetra.lyricschords.screens;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import app.screens.BaseActivity;

/**
 * Static "About" screen.
 */
public class AboutUsActivity extends BaseActivity
{
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        TextView about = new TextView(this);
        // 16 dp turned into pixels with the screen density, e.g. density 2.625 gives 16 × 2.625 =
        // 42 px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        about.setPadding(padding, padding, padding, padding);
        about.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        about.setText("Lyrics & Chords is a song book for guitar players: browse and search the songs, "
                + "read each song's lyrics with its guitar chords above the words, see the chord "
                + "diagrams, transpose, auto-scroll, and keep your favourites close at hand.");
        // The ScrollView lets the text scroll when it is taller than the screen.
        ScrollView scroller = new ScrollView(this);
        scroller.addView(about);
        setContentView(scroller);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }
}
