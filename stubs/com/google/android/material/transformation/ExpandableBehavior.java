// Stand-in for ExpandableBehavior (material): the current expanded state and the state-change hook subclasses implement.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public int currentState;

    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
