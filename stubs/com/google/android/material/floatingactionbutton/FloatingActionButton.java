// Stand-in for FloatingActionButton (material): an ImageButton that hides (d) and shows (f) itself, with its expanded flag in O.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public final ExpandableWidgetHelper O = new ExpandableWidgetHelper();

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** hide; it goes at once, animated or not. */
    public void d(boolean animate) {
        animate().cancel();
        setVisibility(View.GONE);
    }

    /** show; the animated flag fades the button in. */
    public void f(boolean animate) {
        animate().cancel();
        setVisibility(View.VISIBLE);
        if (animate && isShown()) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(150);
        } else {
            setAlpha(1f);
        }
    }
}
