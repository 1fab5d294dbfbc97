package com.google.android.material.datepicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.theme.NightModeDelegate;

import utils.AppUtils;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.SettingsActivity;

/**
 * Merged click listener; kind 4 is the theme picker of {@link SettingsActivity}: it stores the
 * chosen night mode in "lc_theme_sl" (-1 system, 1 light, 2 dark), applies it and shows its label.
 */
public final class l_2 implements View.OnClickListener {
    public static final int[] MODES = {-1, 1, 2};

    public final int kind;
    public final SettingsActivity activity;

    public l_2(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity activity = this.activity;
        int current = AppUtils.getIntPreference(activity, "lc_theme_sl", -1);
        int checked = 0;
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i] == current)
                checked = i;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Choose Theme")
                .setSingleChoiceItems(new String[] {"System default", "Light", "Dark"}, checked,
                        (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                            AppUtils.saveInt(activity, "lc_theme_sl", MODES[which]);
                            ((TextView) activity.findViewById(R.id.selected_theme))
                                    .setText(AppUtils.getThemeName(activity, false));
                            NightModeDelegate.m(MODES[which]);
                        })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
