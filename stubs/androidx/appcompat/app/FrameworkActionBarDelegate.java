// Stand-in for ActionBarDrawerToggle.FrameworkActionBarDelegate (androidx.appcompat): a drawer-toggle delegate on the platform action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;

/**
 * Unlike the library delegate, this stub lacks setActionBarUpIndicator and isNavigationVisible;
 * both shown methods match it.
 */
public class FrameworkActionBarDelegate implements DrawerToggleDelegate {
    public final Activity activity;

    public FrameworkActionBarDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getActionBarThemedContext() {
        ActionBar bar = activity.getActionBar();
        return bar != null ? bar.getThemedContext() : activity;
    }

    @Override
    public void setActionBarDescription(int contentDescRes) {
        ActionBar bar = activity.getActionBar();
        if (bar != null)
            bar.setHomeActionContentDescription(contentDescRes);
    }
}
