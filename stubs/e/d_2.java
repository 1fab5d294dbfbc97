// Stand-in for ActionBarDrawerToggle.Delegate (androidx.appcompat): where a drawer toggle finds its context, up indicator and description.
package e;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface d_2 {
    /** getActionBarThemedContext. */
    Context h();

    /** getThemeUpIndicator. */
    Drawable d();

    /** setActionBarDescription; 0 clears it. */
    void f(int contentDescRes);
}
