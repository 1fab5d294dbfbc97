// Stand-in for ActionBarDrawerToggle.ToolbarCompatDelegate (androidx.appcompat): a drawer-toggle delegate working on a Toolbar.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class ToolbarCompatDelegate implements DrawerToggleDelegate {
    public final Toolbar toolbar;

    public ToolbarCompatDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public Context getActionBarThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public Drawable getThemeUpIndicator() {
        return toolbar.getNavigationIcon();
    }

    @Override
    public void setActionBarDescription(int contentDescRes) {
        // 0 clears the description here, where androidx restores the toolbar's original one.
        if (contentDescRes == 0)
            toolbar.setNavigationContentDescription(null);
        else
            toolbar.setNavigationContentDescription(contentDescRes);
    }
}
