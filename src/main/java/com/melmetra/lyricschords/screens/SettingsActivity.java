/*
 * Restores the settings screen from stored preferences: it reads the sort order and chord color,
 * checks the matching radio buttons, then attaches change listeners and the theme button. The
 * buttons are checked before any listener is attached, so restoring the saved state never reaches
 * the listeners.
 */
package com.melmetra.lyricschords.screens;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.screens.ThemeClickListener;

import app.screens.BaseActivity;
import app.screens.SettingsRadioListener;

import utils.AppUtils;

import com.melmetra.lyricschords.R;

public class SettingsActivity extends BaseActivity
{
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((TextView) findViewById(R.id.selected_theme))
                .setText(AppUtils.getThemeName(this, false));
        // Defaults apply when a key is missing: sort 2 falls to the default branch and checks
        // latest, and chord color 1 checks blue.
        var sortBy = AppUtils.getIntPreference(this, "lc_sort_by", 2);
        var chordColor = AppUtils.getIntPreference(this, "chord_color", 1);
        RadioGroup sortByElement = findViewById(R.id.sort_by);
        RadioGroup chordColorElement = findViewById(R.id.chord_color);
        RadioButton artist = findViewById(R.id.artist);
        RadioButton latest = findViewById(R.id.latest);
        RadioButton title = findViewById(R.id.title);
        RadioButton blue = findViewById(R.id.blue);
        RadioButton gray = findViewById(R.id.gray);
        RadioButton red = findViewById(R.id.red);
        RadioButton green = findViewById(R.id.green);
        RadioButton orange = findViewById(R.id.orange);
        RadioButton pink = findViewById(R.id.pink);
        RadioButton chordless = findViewById(R.id.chordless);

        // Only 0 and 1 have their own buttons; 2 and any other stored value, such as -1 or 9,
        // check latest.
        switch (sortBy) {
            case 0:
                title.setChecked(true);
                break;

            case 1:
                artist.setChecked(true);
                break;

            default:
                latest.setChecked(true);
                break;
        }
        // Codes 1 to 7 each map to one button, with 5 for chordless between green and orange;
        // anything else, such as 0 or 8, checks blue like the stored default 1.
        switch (chordColor) {
            case 1:
                blue.setChecked(true);
                break;

            case 2:
                gray.setChecked(true);
                break;

            case 3:
                red.setChecked(true);
                break;

            case 4:
                green.setChecked(true);
                break;

            case 5:
                chordless.setChecked(true);
                break;

            case 6:
                orange.setChecked(true);
                break;

            case 7:
                pink.setChecked(true);
                break;

            default:
                blue.setChecked(true);
        }
        // One listener class handles both groups, told apart by 0 for sort order and 1 for chord
        // color.
        sortByElement.setOnCheckedChangeListener(new SettingsRadioListener(this, 0));
        chordColorElement.setOnCheckedChangeListener(new SettingsRadioListener(this, 1));
        findViewById(R.id.set_theme).setOnClickListener(new ThemeClickListener(4, this));
    }

    public static final int DEFAULT_VALUE = 0;
}
