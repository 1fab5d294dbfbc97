// Stand-in for ToolbarActionBar (androidx.appcompat): a Toolbar installed as the activity's action bar through Activity.setActionBar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.appcompat.view.WindowCallbackWrapper;

public class ToolbarActionBar extends ActionBar {
    public final Toolbar toolbar;
    /** Menu callback: re-creates the options menu shown in the toolbar. */
    public final Runnable mMenuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallbackWrapper callback) {
        super(install(toolbar, (Activity) callback.mWrapped));
        this.toolbar = toolbar;
        final Activity activity = (Activity) callback.mWrapped;
        this.mMenuCallback = new Runnable() {
            @Override
            public void run() {
                activity.invalidateOptionsMenu();
            }
        };
        bar.setTitle(title);
    }

    private static android.app.ActionBar install(Toolbar toolbar, Activity activity) {
        // The platform then shows the activity's options menu in the toolbar and routes its
        // navigation and item clicks to onOptionsItemSelected.
        activity.setActionBar(toolbar);
        return activity.getActionBar();
    }
}
