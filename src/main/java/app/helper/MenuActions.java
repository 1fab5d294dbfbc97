package app.helper;

import android.app.Activity;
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
     * Lets the user pick the theme for the drawer; the choice is shown in the drawer item's title.
     */
    public static void switchTheme(final MainActivity activity, int currentTheme) {
        chooseTheme(activity, currentTheme, new Runnable() {
            @Override
            public void run() {
                MenuItem item = activity.navigationView.getMenu().findItem(R.id.toggle_dark_mode);
                item.setTitle("Theme ( " + AppUtils.getThemeName(activity, true) + " )");
            }
        });
    }

    /**
     * The theme chooser of the drawer and of Settings: the choice is saved as its night mode
     * (-1 system, 1 light, 2 dark), shown through onChosen, then applied.
     */
    public static void chooseTheme(final Activity activity, int currentTheme, final Runnable onChosen) {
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
                        onChosen.run();
                        NightModeDelegate.setDefaultNightMode(modes[which]);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
