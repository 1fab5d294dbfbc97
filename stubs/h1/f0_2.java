// Stand-in for RecyclerView.Adapter (androidx.recyclerview): creates and binds rows; changes are announced through field a.
package h1;

import androidx.recyclerview.widget.AdapterDataObservable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {
    /** The observable: b() all changed, c(pos) changed, d(start, count) inserted, e(pos) removed. */
    public final AdapterDataObservable a = new AdapterDataObservable();

    public f0_2() {
    }

    /** getItemCount. */
    public abstract int a();

    /** getItemViewType; 0 unless overridden. */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder. */
    public abstract void d(d1_2 holder, int position);

    /** onCreateViewHolder. */
    public abstract d1_2 e(RecyclerView parent, int viewType);
}
