package app.main;

import android.content.Context;

import com.melmetra.lyricschords.MainActivity;
import com.melmetra.lyricschords.R;

import utils.AppUtils;

/**
 * Runs one of several main screen tasks, selected by {@link #taskId}.
 */
public final class MainActivityTask implements Runnable {
    /**
     * This number identifies the task run by this instance.
     */
    public final int taskId;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int id) {
        this.taskId = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        // Id 0 wires up the drawer and navigation view, 1 loads content, and any other id opens
        // the drawer and records that in preferences.
        switch (this.taskId) {
        case 0:
            // Views are touched on the UI thread only.
            activity.runOnUiThread(() -> {
                var drawerToggle = new NavDrawerToggle(this, activity, activity.drawerLayout, activity.toolbar);
                activity.drawerLayout.addDrawerListener(drawerToggle);
                activity.navigationView.setCheckedItem(R.id.home_nav);
                activity.navigationView.setNavigationItemSelectedListener(activity);
            });

            // On first launch, open the drawer once and remember that it was shown.
            if (activity.getSharedPreferences("lc_sh_pf", Context.MODE_PRIVATE).getBoolean("drawer", true)) {
                // Id 2 falls through to the default case, which writes drawer=false through
                // AppUtils.
                new Thread(new MainActivityTask(activity, 2)).start();
            }
            break;
        case 1:
            activity.adFlow.start(activity, activity.searchHelper);
            break;
        default:
            activity.runOnUiThread(() -> activity.drawerLayout.openDrawer());
            AppUtils.putBoolean(activity, "drawer", false);
            break;
        }
    }
}
