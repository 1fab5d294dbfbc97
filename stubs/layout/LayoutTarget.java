// Stand-in for LinearSmoothScroller (androidx.recyclerview): a smooth scroll towards a target adapter position.
package layout;

import android.content.Context;

public class LayoutTarget {
    public final Context context;
    /** Target adapter position; -1 means none. */
    public int a = -1;

    public LayoutTarget(Context context) {
        this.context = context;
    }
}
