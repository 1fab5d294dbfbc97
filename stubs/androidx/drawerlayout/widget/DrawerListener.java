// Stand-in for DrawerLayout.DrawerListener (androidx.drawerlayout): told when a drawer slides, opens, closes or changes state.
package androidx.drawerlayout.widget;

import android.view.View;

public interface DrawerListener {
    /** The drawer's state changed. */
    void onDrawerStateChanged();

    /** The drawer moved; 0 is closed, 1 is fully open. */
    void onDrawerSlide(float slideOffset);

    /** The drawer is fully open. */
    void onDrawerOpened(View drawerView);

    /** The drawer is fully closed. */
    void onDrawerClosed(View drawerView);
}
