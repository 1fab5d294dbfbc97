package app.helper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;

import app.theme.NightModeDelegate;

import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;

import utils.AppUtils;

/**
 * Drawer actions of the main screen.
 */
public final class MenuActions {
    public final MainActivity activity;

    public MenuActions(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets the user pick the theme; the choice is saved as its night mode (-1 system, 1 light,
     * 2 dark), applied, and shown in the drawer item's title.
     */
    public static void switchTheme(final MainActivity activity, int currentTheme) {
        final int[] modes = {-1, 1, 2};
        String[] labels = {"System default", "Light", "Dark"};
        int checked = -1;
        for (int i = 0; i < modes.length; i++) {
            if (modes[i] == currentTheme) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("Choose theme")
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppUtils.saveInt(activity, "lc_theme_sl", modes[which]);
                        MenuItem item = activity.navigationView.getMenu().findItem(R.id.toggle_dark_mode);
                        item.setTitle("Theme ( " + AppUtils.getThemeName(activity, true) + " )");
                        NightModeDelegate.m(modes[which]);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
