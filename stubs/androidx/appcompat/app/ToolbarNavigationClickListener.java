// Stand-in for ActionBarDrawerToggle's toolbar navigation click (androidx.appcompat, merged listener): kind 0 toggles the drawer.
package androidx.appcompat.app;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.NavDrawerToggle;

public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final NavDrawerToggle toggle;

    public ToolbarNavigationClickListener(int kind, NavDrawerToggle toggle) {
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            DrawerLayout drawer = toggle.drawer;
            View drawerView = drawer.findDrawerWithGravity(GravityCompat.START);
            // Closes every drawer, with no lock check; androidx closes only the start drawer,
            // honouring locks.
            if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView))
                drawer.closeDrawers();
            else
                drawer.openDrawer();
        }
    }
}
