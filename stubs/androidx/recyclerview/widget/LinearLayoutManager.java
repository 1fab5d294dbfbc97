// Stand-in for LinearLayoutManager (androidx.recyclerview): a vertical RecyclerView's visible-position queries.
package androidx.recyclerview.widget;

import android.view.View;

import layout.LayoutTarget;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    RecyclerView recyclerView;

    /** Every list here is vertical. */
    public LinearLayoutManager(int orientation) {
    }

    /** findFirstVisibleItemPosition; -1 when nothing is laid out. */
    public int K0() {
        return recyclerView == null ? -1 : recyclerView.visiblePosition(true);
    }

    /** findLastVisibleItemPosition; -1 when nothing is laid out. */
    public int L0() {
        return recyclerView == null ? -1 : recyclerView.visiblePosition(false);
    }

    /** findViewByPosition. */
    public View q(int position) {
        if (recyclerView == null || position < 0 || position >= recyclerView.getChildCount())
            return null;
        return recyclerView.getChildAt(position);
    }

    /** smoothScrollToPosition. */
    public void x0(RecyclerView recyclerView, int position) {
        LayoutTarget target = new LayoutTarget(recyclerView.getContext());
        target.a = position;
        y0(target);
    }

    /** startSmoothScroll towards the target's position. */
    public void y0(LayoutTarget target) {
        if (recyclerView != null)
            recyclerView.startSmoothScroll(target.a);
    }
}
