// Stand-in for WindowCallbackWrapper (androidx.appcompat), in the role of the delegate's AppCompatWindowCallback: the activity's window callback and the toolbar bar's menu callback.
package androidx.appcompat.view;

import android.view.Window;

public class WindowCallbackWrapper {
    /** The wrapped window callback: the activity. */
    public final Window.Callback mWrapped;
    /** Menu callback of a toolbar action bar (ToolbarActionBar.mMenuCallback), or null for the window's own menu. */
    public Runnable mActionBarCallback;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.mWrapped = callback;
    }
}
