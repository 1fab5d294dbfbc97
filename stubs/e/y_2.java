// Stand-in for AppCompatDelegateImpl's drawer-toggle delegate (androidx.appcompat): works on the delegate's action bar.
package e;

import android.content.Context;

public class y_2 implements d_2 {
    public final o0_2 delegate;

    public y_2(o0_2 delegate) {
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
