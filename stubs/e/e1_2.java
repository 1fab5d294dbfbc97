// Stand-in for WindowDecorActionBar (androidx.appcompat): the action bar the window decor supplies (themes with windowActionBar).
package e;

import android.app.ActionBar;

public class e1_2 extends b_2 {
    public e1_2(ActionBar bar) {
        super(bar);
    }
}
