// Stand-in for RecyclerView.OnScrollListener (androidx.recyclerview): told of scroll-state changes and of every scroll.
package h1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 {
    /** onScrollStateChanged: IDLE (0), DRAGGING (1) or SETTLING (2). */
    public void a(RecyclerView recyclerView, int newState) {
    }

    /** onScrolled by dx, dy pixels. */
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
