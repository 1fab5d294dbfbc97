// Stand-in for LinearLayoutManager (androidx.recyclerview): a vertical RecyclerView's visible-position queries.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    RecyclerView recyclerView;

    /** Every list here is vertical. */
    public LinearLayoutManager(int orientation) {
    }

    /** -1 when nothing is laid out. */
    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.visiblePosition(true);
    }

    /** -1 when nothing is laid out. */
    public int findLastVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.visiblePosition(false);
    }

    public View findViewByPosition(int position) {
        if (recyclerView == null || position < 0 || position >= recyclerView.getChildCount())
            return null;
        return recyclerView.getChildAt(position);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        LinearSmoothScroller target = new LinearSmoothScroller(recyclerView.getContext());
        target.mTargetPosition = position;
        startSmoothScroll(target);
    }

    /** Towards the target's position. */
    public void startSmoothScroll(LinearSmoothScroller target) {
        if (recyclerView != null)
            recyclerView.startSmoothScroll(target.mTargetPosition);
    }
}
