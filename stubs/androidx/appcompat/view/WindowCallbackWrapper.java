// Stand-in for AppCompatWindowCallback (androidx.appcompat): the activity's window callback and the toolbar bar's menu callback.
package androidx.appcompat.view;

import android.view.Window;

public class WindowCallbackWrapper {
    /** The wrapped window callback: the activity. */
    public final Window.Callback A;
    /** Menu callback of a toolbar action bar (ToolbarActionBar.D), or null for the window's own menu. */
    public Runnable B;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.A = callback;
    }
}
