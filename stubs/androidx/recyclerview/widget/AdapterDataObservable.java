// Stand-in for RecyclerView.AdapterDataObservable (androidx.recyclerview): passes an adapter's change notices to the lists showing it.
package androidx.recyclerview.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AdapterDataObservable {
    private final CopyOnWriteArrayList<RecyclerView> observers = new CopyOnWriteArrayList<>();

    void register(RecyclerView recyclerView) {
        // Registering a list twice adds it twice; androidx's Observable throws
        // IllegalStateException instead.
        observers.add(recyclerView);
    }

    void unregister(RecyclerView recyclerView) {
        observers.remove(recyclerView);
    }

    /** Everything changed. */
    public void notifyChanged() {
        dispatch(-1, -1, Change.ALL);
    }

    public void notifyItemChanged(int position) {
        dispatch(position, 1, Change.CHANGED);
    }

    public void notifyItemRangeInserted(int start, int count) {
        dispatch(start, count, Change.INSERTED);
    }

    public void notifyItemRemoved(int position) {
        dispatch(position, 1, Change.REMOVED);
    }

    enum Change { ALL, CHANGED, INSERTED, REMOVED }

    private void dispatch(int start, int count, Change change) {
        for (RecyclerView recyclerView : observers)
            recyclerView.onAdapterChange(change, start, count);
    }
}
