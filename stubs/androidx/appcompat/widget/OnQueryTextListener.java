// Stand-in for SearchView.OnQueryTextListener (androidx.appcompat): told of every query change and of a submit.
package androidx.appcompat.widget;

public interface OnQueryTextListener {
    /** onQueryTextChange: the query text changed. */
    void applySearchQuery(String query);

    /** onQueryTextSubmit: the user submitted the query (IME action). */
    void clearSearchFocus();
}
