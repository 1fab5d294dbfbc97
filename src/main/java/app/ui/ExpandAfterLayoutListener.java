/*
 * Applies a deferred expanded-state change to an ExpandableBehavior once, just before the next
 * draw, and skips it if the behavior's state has moved on since the listener was created.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import com.google.android.material.expandable.ExpandableWidget;

/** A {@link ViewTreeObserver.OnPreDrawListener} which delivers a pending expanded state change before the first draw. */
public final class ExpandAfterLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior ;
    public final View view ;
    public final int expandedState ;
    public final ExpandableWidget fab ;

    public ExpandAfterLayoutListener (ExpandableBehavior behavior,
                                      View view,
                                      int expandedState,
                                      ExpandableWidget fab ) {
        this.behavior = behavior ;
        this.view = view ;
        this.expandedState = expandedState ;
        this.fab = fab ;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so it runs for only one pre-draw pass even when the
        // state check fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // only apply if the state has not changed again in the meantime
        if (behavior.currentState == expandedState) {
            // The fab must be a FloatingActionButton (and so a View), or these casts throw. The
            // expanded flag is read now, not when the listener was made.
            behavior.onExpandedStateChange ((View) fab,
                        view,
                        ((FloatingActionButton) fab).expandableWidgetHelper.expanded,
                        false ) ;
        }
        // Returning false cancels this frame's draw, so the next frame is drawn with the updated
        // state.
        return false;
    }
}
