// Stand-in for ActionBarDrawerToggle.Delegate (androidx.appcompat): where a drawer toggle finds its context, up indicator and description.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public interface DrawerToggleDelegate {
    Context getActionBarThemedContext();

    /** The theme's up indicator, in the themed context. */
    default Drawable getThemeUpIndicator() {
        TypedArray a = getActionBarThemedContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable indicator = a.getDrawable(0);
        a.recycle();
        return indicator;
    }

    /** 0 clears the description. */
    void setActionBarDescription(int contentDescRes);
}
