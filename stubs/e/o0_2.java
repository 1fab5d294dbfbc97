// Stand-in for AppCompatDelegateImpl (androidx.appcompat): holds the activity's support action bar and menu state.
package e;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class o0_2 {
    /** Host. */
    public final Object J;
    /** The support action bar: window decor (e1_2), toolbar (a1_2) or none. */
    public b_2 O;
    /** Cached menu inflater. */
    public MenuInflater P;
    /** Title used when the host is not an activity. */
    public CharSequence Q;
    /** Window-callback wrapper; its B is the installed toolbar bar's menu callback. */
    public final WindowCallbackWrapper M;

    public o0_2(Activity host) {
        this.J = host;
        this.Q = host.getTitle();
        this.M = new WindowCallbackWrapper((Window.Callback) host);
    }

    /** initWindowDecorActionBar: wraps the window's own action bar, if the theme gives one. */
    public void F() {
        if (O != null || !(J instanceof Activity))
            return;
        ActionBar platformBar = ((Activity) J).getActionBar();
        if (platformBar != null)
            O = new e1_2(platformBar);
    }

    /** invalidateOptionsMenu: through the toolbar's menu callback when a toolbar is installed. */
    public void c() {
        Runnable menuCallback = M.B;
        if (menuCallback != null)
            menuCallback.run();
        else if (J instanceof Activity)
            ((Activity) J).invalidateOptionsMenu();
    }
}
