// Stand-in for LinearSmoothScroller (androidx.recyclerview): a smooth scroll towards a target adapter position.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller {
    public final Context context;
    /** Target adapter position; -1 means none. */
    public int mTargetPosition = -1;

    public LinearSmoothScroller(Context context) {
        this.context = context;
    }
}
