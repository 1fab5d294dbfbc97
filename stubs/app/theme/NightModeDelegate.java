// Stand-in for AppCompatDelegate.setDefaultNightMode (androidx.appcompat): the app-wide night mode, applied to every AppCompatActivity.
package app.theme;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class NightModeDelegate {
    /** -1 follows the system, 1 is light (night no), 2 is dark (night yes). */
    private static int mode = -1;
    private static final ArrayList<WeakReference<Activity>> running = new ArrayList<>();

    private NightModeDelegate() {
    }

    /** Stores the mode and recreates the running activities when it changes. */
    public static void setDefaultNightMode(int newMode) {
        ArrayList<Activity> toRecreate = new ArrayList<>();
        synchronized (running) {
            if (mode == newMode)
                return;
            mode = newMode;
            for (WeakReference<Activity> ref : running) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                    toRecreate.add(activity);
            }
        }
        for (Activity activity : toRecreate)
            activity.recreate();
    }

    /** Called from attachBaseContext: overrides the night bits of uiMode unless the mode follows the system. */
    public static void apply(ContextThemeWrapper activity) {
        int night;
        synchronized (running) {
            night = mode == 1 ? Configuration.UI_MODE_NIGHT_NO
                    : mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_UNDEFINED;
        }
        if (night == Configuration.UI_MODE_NIGHT_UNDEFINED)
            return;
        // An override configuration is a delta: only the fields set here replace the system ones.
        Configuration override = new Configuration();
        override.fontScale = 0;
        override.uiMode = night;
        activity.applyOverrideConfiguration(override);
    }

    public static void register(Activity activity) {
        synchronized (running) {
            running.add(new WeakReference<>(activity));
        }
    }

    public static void unregister(Activity activity) {
        synchronized (running) {
            for (int i = running.size() - 1; i >= 0; i--) {
                Activity a = running.get(i).get();
                if (a == null || a == activity)
                    running.remove(i);
            }
        }
    }
}
