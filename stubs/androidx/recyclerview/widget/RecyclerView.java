// Stand-in for RecyclerView (androidx.recyclerview): a vertically scrolling ViewGroup with one child view per adapter item, in a column; with its Adapter, ViewHolder and OnScrollListener.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    /** Holders in adapter order; holder i owns child view i. */
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentLength;
    /** Position a smooth scroll waits to reach until the rows are laid out; -1 when none. */
    private int pendingPosition = -1;
    private ValueAnimator smoothScroller;
    private final int touchSlop;
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null)
            adapter.mObservable.unregister(this);
        removeAllViews();
        for (ViewHolder holder : holders)
            holder.mOwnerRecyclerView = null;
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.register(this);
            onAdapterChange(AdapterDataObservable.Change.ALL, -1, -1);
        }
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        // A manager already attached to another list is simply taken over; androidx throws
        // IllegalStateException instead.
        manager.recyclerView = this;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** The adapter position of a holder; -1 when this list does not show it. */
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.mOwnerRecyclerView == this ? holders.indexOf(holder) : -1;
    }

    /** Ends a smooth scroll where it is. */
    public void stopScroll() {
        ValueAnimator running = smoothScroller;
        smoothScroller = null;
        if (running != null)
            running.cancel();
        pendingPosition = -1;
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Animates the least distance that shows the item at this position (LinearSmoothScroller's snap to any). */
    void startSmoothScroll(int position) {
        stopScroll();
        if (position < 0)
            return;
        setScrollState(SCROLL_STATE_SETTLING);
        pendingPosition = position;
        if (isLaidOut() && !isLayoutRequested())
            runPendingScroll();
    }

    private void runPendingScroll() {
        int position = pendingPosition;
        pendingPosition = -1;
        if (position >= holders.size()) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        int target = offsetToShow(getChildAt(position));
        final ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), target);
        // The run lasts 250 ms whatever the distance; LinearSmoothScroller's time grows with the
        // pixels to travel.
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (smoothScroller == animator) {
                    smoothScroller = null;
                    setScrollState(SCROLL_STATE_IDLE);
                }
            }
        });
        smoothScroller = animator;
        animator.start();
    }

    /** Visible part of the content, in child coordinates. */
    private int viewStart() {
        return getScrollY() + getPaddingTop();
    }

    private int viewEnd() {
        return getScrollY() + getHeight() - getPaddingBottom();
    }

    private int offsetToShow(View child) {
        int start = child.getTop();
        int end = child.getBottom();
        if (start < viewStart())
            return getScrollY() - (viewStart() - start);
        if (end > viewEnd())
            return getScrollY() + Math.min(end - viewEnd(), start - viewStart());
        return getScrollY();
    }

    /** Adapter position of the first (first == true) or last item that is at least partly on screen; -1 if none. */
    int visiblePosition(boolean first) {
        if (getWidth() == 0 || getHeight() == 0)
            return -1;
        int found = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getBottom() > viewStart() && child.getTop() < viewEnd()) {
                if (first)
                    return i;
                found = i;
            }
        }
        return found;
    }

    private int maxScroll() {
        return Math.max(0, contentLength + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // The clamped offset becomes the scroll position; androidx's RecyclerView ignores scrollTo
        // and moves its children, so its getScrollY stays 0.
        super.scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only real scrolls reach onScrolled; androidx also sends onScrolled(0, 0) when a layout
        // changes the visible range.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners))
            listener.onScrolled(this, l - oldl, t - oldt);
    }

    private void setScrollState(int state) {
        if (state == scrollState)
            return;
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners))
            listener.onScrollStateChanged(this, state);
    }

    /** Applies an adapter notice: rows are created, bound, moved or dropped to match the adapter. */
    void onAdapterChange(AdapterDataObservable.Change change, int start, int count) {
        if (adapter == null)
            return;
        // Creation and binding happen inside the notify call, without item animations; androidx
        // defers both to its next layout pass and animates the change.
        if (change == AdapterDataObservable.Change.INSERTED && start >= 0 && start <= holders.size()) {
            for (int position = start; position < start + count; position++) {
                ViewHolder holder = createHolder(adapter.getItemViewType(position));
                holders.add(position, holder);
                addView(holder.itemView, position);
                adapter.onBindViewHolder(holder, position);
            }
        } else if (change == AdapterDataObservable.Change.REMOVED && start >= 0 && start < holders.size()) {
            holders.remove(start).mOwnerRecyclerView = null;
            removeViewAt(start);
        } else if (change == AdapterDataObservable.Change.CHANGED && start >= 0 && start < holders.size()) {
            bindAt(start);
        } else {
            change = AdapterDataObservable.Change.ALL;
        }
        // A full refresh, or an incremental notice that left the rows out of step with the count.
        if (change == AdapterDataObservable.Change.ALL || holders.size() != adapter.getItemCount()) {
            int itemCount = adapter.getItemCount();
            for (int position = 0; position < itemCount; position++)
                bindAt(position);
            while (holders.size() > itemCount) {
                holders.remove(holders.size() - 1).mOwnerRecyclerView = null;
                removeViewAt(getChildCount() - 1);
            }
        }
        requestLayout();
    }

    /** Binds the row at this position, making a new holder when there is none or its view type changed. */
    private void bindAt(int position) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = position < holders.size() ? holders.get(position) : null;
        if (holder == null || holder.itemViewType != viewType) {
            ViewHolder fresh = createHolder(viewType);
            if (holder != null) {
                holder.mOwnerRecyclerView = null;
                holders.set(position, fresh);
                removeViewAt(position);
            } else {
                holders.add(fresh);
            }
            addView(fresh.itemView, position);
            holder = fresh;
        }
        adapter.onBindViewHolder(holder, position);
    }

    private ViewHolder createHolder(int viewType) {
        ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
        holder.itemViewType = viewType;
        holder.mOwnerRecyclerView = this;
        return holder;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin;
            int marginV = lp.topMargin + lp.bottomMargin;
            // Rows take their own height.
            int heightOf = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(widthSpec, padH + marginH, lp.width), heightOf);
            length += child.getMeasuredHeight() + marginV;
            breadth = Math.max(breadth, child.getMeasuredWidth() + marginH);
        }
        contentLength = length;
        setMeasuredDimension(resolveSize(breadth + padH, widthSpec), resolveSize(length + padV, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int top = offset + lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            offset = top + child.getMeasuredHeight() + lp.bottomMargin;
        }
        // Content may have shrunk below the current scroll position.
        scrollTo(0, getScrollY());
        if (pendingPosition >= 0)
            runPendingScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                if (scrollState == SCROLL_STATE_SETTLING) {
                    // A touch catches a moving list.
                    stopScroll();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = ev.getY() - lastY;
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(delta) > touchSlop) {
                    lastY = ev.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float delta = lastY - ev.getY();
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(delta) > touchSlop)
                    setScrollState(SCROLL_STATE_DRAGGING);
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollTo(0, getScrollY() + Math.round(delta));
                    lastY = ev.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops the list at once; androidx flings with the release
                // velocity and settles before going idle.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Rows default to full width; LinearLayoutManager's default params wrap both width and
        // height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Creates and binds rows; changes are announced through mObservable. */
    public abstract static class Adapter {
        /** The observable: notifyChanged(), notifyItemChanged(pos), notifyItemRangeInserted(start, count), notifyItemRemoved(pos). */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public Adapter() {
        }

        public abstract int getItemCount();

        /** 0 unless overridden. */
        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);
    }

    /** One row's view, bound to an adapter position. */
    public abstract static class ViewHolder {
        public final View itemView;
        /** The RecyclerView that shows this holder, or null once it is removed. */
        public RecyclerView mOwnerRecyclerView;
        /** The view type the adapter created this holder for. */
        public int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null)
                throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    /** Told of scroll-state changes and of every scroll. */
    public abstract static class OnScrollListener {
        /** IDLE (0), DRAGGING (1) or SETTLING (2). */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        /** By dx, dy pixels. */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
