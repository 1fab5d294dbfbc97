// Stand-in for FloatingActionButton (material): an ImageButton that hides and shows itself, with its expanded flag in expandableWidgetHelper.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.expandable.ExpandableWidgetHelper;

public class FloatingActionButton extends ImageButton {
    public final ExpandableWidgetHelper expandableWidgetHelper = new ExpandableWidgetHelper();

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** It goes at once, animated or not. */
    public void hide(boolean animate) {
        animate().cancel();
        setVisibility(View.GONE);
    }

    /** The animated flag fades the button in. */
    public void show(boolean animate) {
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
