// Stand-in for NavigationView.OnNavigationItemSelectedListener (material): told when a drawer item is tapped.
package com.google.android.material.navigation;

import android.view.MenuItem;

public interface OnNavigationItemSelectedListener {
    /** Returns true to show the item as the selected one. */
    boolean onNavigationItemSelected(MenuItem item);
}
