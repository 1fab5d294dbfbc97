// Stand-in for AppCompatDelegateImpl (androidx.appcompat): holds the activity's support action bar and menu state.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

public class AppCompatDelegateImpl {
    /** Host. */
    public final Object J;
    /** The support action bar: window decor (WindowDecorActionBar), toolbar (ToolbarActionBar) or none. */
    public ActionBar O;
    /** Cached menu inflater. */
    public MenuInflater P;
    /** Title used when the host is not an activity. */
    public CharSequence Q;
    /** Window-callback wrapper; its B is the installed toolbar bar's menu callback. */
    public final WindowCallbackWrapper M;

    public AppCompatDelegateImpl(Activity host) {
        this.J = host;
        this.Q = host.getTitle();
        this.M = new WindowCallbackWrapper((Window.Callback) host);
    }

    /** initWindowDecorActionBar: wraps the window's own action bar, if the theme gives one. */
    public void F() {
        if (O != null || !(J instanceof Activity))
            return;
        android.app.ActionBar platformBar = ((Activity) J).getActionBar();
        if (platformBar != null)
            O = new WindowDecorActionBar(platformBar);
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
