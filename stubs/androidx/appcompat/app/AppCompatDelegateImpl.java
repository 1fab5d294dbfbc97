// Stand-in for AppCompatDelegateImpl (androidx.appcompat): holds the activity's support action bar and menu state.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

public class AppCompatDelegateImpl {
    /** Host. */
    public final Object mHost;
    /** The support action bar: window decor (WindowDecorActionBar), toolbar (ToolbarActionBar) or none. */
    public ActionBar mActionBar;
    /** Cached menu inflater. */
    public MenuInflater mMenuInflater;
    /** Title used when the host is not an activity. */
    public CharSequence mTitle;
    /** Window-callback wrapper; its mActionBarCallback is the installed toolbar bar's menu callback. */
    public final WindowCallbackWrapper mAppCompatWindowCallback;

    public AppCompatDelegateImpl(Activity host) {
        this.mHost = host;
        this.mTitle = host.getTitle();
        this.mAppCompatWindowCallback = new WindowCallbackWrapper((Window.Callback) host);
    }

    /** Wraps the window's own action bar, if the theme gives one. */
    public void initWindowDecorActionBar() {
        if (mActionBar != null || !(mHost instanceof Activity))
            return;
        android.app.ActionBar platformBar = ((Activity) mHost).getActionBar();
        if (platformBar != null)
            mActionBar = new WindowDecorActionBar(platformBar);
    }

    /** Goes through the toolbar's menu callback when a toolbar is installed. */
    public void invalidateOptionsMenu() {
        Runnable menuCallback = mAppCompatWindowCallback.mActionBarCallback;
        if (menuCallback != null)
            menuCallback.run();
        else if (mHost instanceof Activity)
            ((Activity) mHost).invalidateOptionsMenu();
    }
}
