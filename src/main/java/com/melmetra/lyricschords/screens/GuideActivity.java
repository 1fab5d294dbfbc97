/*
 * Shows the guide layout with an up button and title, and puts the chord symbol that
 * ChordDiagramsActivity.chordSymbol returns for "S" into the example chord-diagram text view.
 */
package com.melmetra.lyricschords.screens;

import android.os.Bundle;
import android.widget.TextView;

import app.screens.BaseActivity;

import com.melmetra.lyricschords.R;

public class GuideActivity extends BaseActivity
{
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.guide);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Guide");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((TextView) findViewById(R.id.eg_chord_diagram)).
                setText(Character.toString(ChordDiagramsActivity.chordSymbol("S").charValue()));
    }
}
