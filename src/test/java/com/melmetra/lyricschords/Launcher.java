/*
 * Runs as a command-line entry point. main hands the nested Start test to JUnitCore, prints any
 * failure traces and exits with a status that reflects success. Start asks the package manager for
 * the launcher activity, builds it through setup with the launch intent, and drains the main
 * looper. It then walks the visible view tree, printing texts, with named app containers marking
 * the nesting.
 */
package com.melmetra.lyricschords;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app in its host, Android (here Robolectric), the way a launcher does, and
 * prints what the home screen shows.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // Robolectric leaves threads running, so the run ends here, with the launch's outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() throws Exception {
            // A MAIN and LAUNCHER query limited to the app's own package finds its entry screen;
            // the first match is the one used.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            // asSubclass throws ClassCastException if the declared class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The launch intent is passed in so the activity receives what a launcher would send.
            Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Application: " + activity.getApplication().getClass().getName());
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
            print(activity.getWindow().getDecorView(), "");
        }

        private static void print(View view, String indent) {
            // A view that is not shown skips its whole subtree.
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                // Only ids in the app's own resource package (top byte 0x7f) get a printed name;
                // framework ids and views without ids are left unnamed.
                String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                        ? view.getResources().getResourceEntryName(view.getId()) : null;
                if (name != null) System.out.println(indent + "[" + name + "]");
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Children are indented by two more spaces only beneath a named container.
                    print(((ViewGroup) view).getChildAt(i), name != null ? indent + "  " : indent);
                }
            }
        }
    }
}
