// Stand-in for RecyclerView.ViewHolder (androidx.recyclerview): one row's view, bound to an adapter position.
package h1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class d1_2 {
    public final View itemView;
    /** The RecyclerView that shows this holder, or null once it is removed. */
    public RecyclerView R;
    /** The view type the adapter created this holder for. */
    public int itemViewType;

    public d1_2(View itemView) {
        if (itemView == null)
            throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }
}
