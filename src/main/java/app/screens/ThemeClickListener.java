package app.screens;

import android.view.View;
import android.widget.TextView;

import app.helper.MenuActions;

import utils.AppUtils;

import com.melmetra.lyricschords.R;
import com.melmetra.lyricschords.screens.SettingsActivity;

/**
 * Merged click listener; kind 4 is the theme picker of {@link SettingsActivity}: the drawer's
 * chooser, showing the chosen theme's label in selected_theme.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public ThemeClickListener(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MenuActions.chooseTheme(activity, AppUtils.getIntPreference(activity, "lc_theme_sl", -1),
                () -> ((TextView) activity.findViewById(R.id.selected_theme))
                        .setText(AppUtils.getThemeName(activity, false)));
    }
}
