// Stand-in for DrawerLayout (androidx.drawerlayout): a FrameLayout whose child with a start/end layout_gravity is a drawer, shown only while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class DrawerLayout extends FrameLayout {
    private final CopyOnWriteArrayList<DrawerListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawers start closed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                child.setVisibility(View.GONE);
                child.setClickable(true);
            }
        }
    }

    private int horizontalGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                && (horizontalGravity(child) == Gravity.LEFT || horizontalGravity(child) == Gravity.RIGHT);
    }

    /** The drawer child on the given side, or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && horizontalGravity(child) == side)
                return child;
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Closes every open drawer. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isDrawerOpen(child)) {
                child.setVisibility(View.GONE);
                // As after the closing slide, the listeners hear of it once the current event is done.
                mainHandler.post(() -> {
                    for (DrawerListener listener : listeners) {
                        // One state change and one slide of 0 stand for the whole close; androidx
                        // reports every slide step and a settling then idle state.
                        listener.onDrawerStateChanged();
                        listener.onDrawerSlide(0f);
                        listener.onDrawerClosed(child);
                    }
                });
            }
        }
    }

    /** Opens the START drawer. */
    public void openDrawer() {
        View drawer = findDrawerWithGravity(Gravity.START);
        // A missing START drawer is ignored; androidx throws IllegalArgumentException when no
        // drawer has the gravity.
        if (drawer == null || isDrawerOpen(drawer))
            return;
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        // Listeners hear at once; androidx reports the open only after the drawer has slid fully
        // out.
        for (DrawerListener listener : listeners) {
            listener.onDrawerStateChanged();
            listener.onDrawerSlide(1f);
            listener.onDrawerOpened(drawer);
        }
    }

    /** A touch outside an open drawer closes it, like a tap on the scrim. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && isDrawerOpen(child)) {
                    Rect bounds = new Rect();
                    child.getHitRect(bounds);
                    if (!bounds.contains((int) ev.getX(), (int) ev.getY())) {
                        // The tap is consumed: it closes the drawer and reaches nothing below.
                        closeDrawers();
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
