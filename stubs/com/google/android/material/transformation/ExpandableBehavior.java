// Stand-in for ExpandableBehavior (material): the current expanded state and the state-change hook subclasses implement.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public int A;

    public abstract boolean w(View dependency, View child, boolean expanded, boolean animated);
}
