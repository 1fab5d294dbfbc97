/*
 * Robolectric tests of three widget internals. ExpandAfterLayoutListener applies an expandable
 * behaviour's pending state on pre-draw. ExtendableSavedState survives a parcel round trip with
 * its keyed bundles. LineHeightTextView takes its line height from its own attribute or else from
 * its text appearance.
 */
package app.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import com.melmetra.lyricschords.R;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lineheight.LineHeightTextView;
import app.state.ExtendableSavedState;

@RunWith(RobolectricTestRunner.class)
public class WidgetInternalsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A FloatingActionButton that also implements ExpandableWidget, so its expandable helper can
     * supply the expanded state the listener reads.
     */
    static class Fab extends FloatingActionButton implements ExpandableWidget {
        Fab(Context context) {
            super(context);
        }
    }

    @Test
    public void pendingExpandStateAppliedOnce() {
        List<Object> calls = new ArrayList<>();
        ExpandableBehavior behavior = new ExpandableBehavior() {
            @Override
            public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
                return calls.add(asList(dependency, child, expanded, animated));
            }
        };
        behavior.currentState = 1;
        Fab fab = new Fab(ctx);
        fab.expandableWidgetHelper.expanded = true;
        View child = new View(ctx);
        ViewTreeObserver observer = child.getViewTreeObserver();
        // Two listeners are added, for pending states 1 and 2, while the behaviour is at state 1
        // and the fab is expanded.
        observer.addOnPreDrawListener(new ExpandAfterLayoutListener(behavior, child, 1, fab));
        observer.addOnPreDrawListener(new ExpandAfterLayoutListener(behavior, child, 2, fab));
        // The first pre-draw pass asks to cancel and reschedule the draw, and the second lets it
        // go ahead. Exactly one unanimated expand call is made, with the fab as dependency.
        assertTrue(observer.dispatchOnPreDraw());
        assertFalse(observer.dispatchOnPreDraw());
        assertEquals(asList(asList(fab, child, true, false)), calls);
    }

    @Test
    public void savedStateParcelRoundTrip() {
        Bundle superState = new Bundle();
        superState.putInt("s", 1);
        Bundle fab = new Bundle();
        fab.putBoolean("expanded", true);
        ExtendableSavedState state = new ExtendableSavedState(superState);
        // One named bundle is stored beside the super state.
        state.states.put("fab", fab);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        // After reading, both the super state and the single "fab" entry come back intact; mSize 1
        // rules out stray entries.
        assertEquals(1, ((Bundle) read.mSuperState).getInt("s"));
        assertEquals(1, read.states.mSize);
        assertEquals("fab", read.states.keyAt(0));
        assertTrue(((Bundle) read.states.valueAt(0)).getBoolean("expanded"));
    }

    @Test
    public void lineHeightFromOwnAttributeElseTextAppearance() {
        AttributeSet own = Robolectric.buildAttributeSet().addAttribute(android.R.attr.lineHeight, "20px")
                .addAttribute(android.R.attr.textAppearance, "@style/LineHeightAppearance").build();
        // An explicit lineHeight of 20px takes precedence over the 30 set by the text appearance.
        assertEquals(20, new LineHeightTextView(ctx, own).getLineHeight());
        AttributeSet appearance = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/LineHeightAppearance").build();
        assertEquals(30, new LineHeightTextView(ctx, appearance).getLineHeight());
        LineHeightTextView view = new LineHeightTextView(ctx, null);
        // Setting the appearance after construction applies its line height too, not only when it
        // comes through attributes.
        view.setTextAppearance(ctx, R.style.LineHeightAppearance);
        assertEquals(30, view.getLineHeight());
    }
}
