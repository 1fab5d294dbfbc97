// Stand-in for NavigationView.OnNavigationItemSelectedListener (material): told when a drawer item is tapped.
package t4;

import android.view.MenuItem;

public interface d_2 {
    /** Returns true to show the item as the selected one. */
    boolean b(MenuItem item);
}
