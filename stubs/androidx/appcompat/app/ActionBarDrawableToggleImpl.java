// Stand-in for AppCompatDelegateImpl's drawer-toggle delegate (androidx.appcompat): works on the delegate's action bar.
package androidx.appcompat.app;

import android.content.Context;

/**
 * Unlike the library delegate, this stub has no setActionBarUpIndicator or isNavigationVisible
 * methods.
 */
public class ActionBarDrawableToggleImpl implements DrawerToggleDelegate {
    public final AppCompatDelegateImpl delegate;

    public ActionBarDrawableToggleImpl(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public Context getActionBarThemedContext() {
        delegate.initWindowDecorActionBar();
        return delegate.mActionBar != null ? delegate.mActionBar.bar.getThemedContext() : (Context) delegate.mHost;
    }

    @Override
    public void setActionBarDescription(int contentDescRes) {
        delegate.initWindowDecorActionBar();
        if (delegate.mActionBar != null)
            delegate.mActionBar.bar.setHomeActionContentDescription(contentDescRes);
    }
}
