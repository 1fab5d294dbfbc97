// Stand-in for AppCompatDelegateImpl's drawer-toggle delegate (androidx.appcompat): works on the delegate's action bar.
package androidx.appcompat.app;

import android.content.Context;

public class ActionBarDrawableToggleImpl implements DrawerToggleDelegate {
    public final AppCompatDelegateImpl delegate;

    public ActionBarDrawableToggleImpl(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public Context h() {
        delegate.F();
        return delegate.O != null ? delegate.O.bar.getThemedContext() : (Context) delegate.J;
    }

    @Override
    public void f(int contentDescRes) {
        delegate.F();
        if (delegate.O != null)
            delegate.O.bar.setHomeActionContentDescription(contentDescRes);
    }
}
