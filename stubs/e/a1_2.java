// Stand-in for ToolbarActionBar (androidx.appcompat): a Toolbar installed as the activity's action bar through Activity.setActionBar.
package e;

import android.app.Activity;
import android.widget.Toolbar;

public class a1_2 extends b_2 {
    public final Toolbar toolbar;
    /** Menu callback: re-creates the options menu shown in the toolbar. */
    public final Runnable D;

    public a1_2(Toolbar toolbar, CharSequence title, WindowCallbackWrapper callback) {
        super(install(toolbar, (Activity) callback.A));
        this.toolbar = toolbar;
        final Activity activity = (Activity) callback.A;
        this.D = new Runnable() {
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
