// Stand-in for ExpandableWidgetHelper (material): the expanded flag of an expandable widget.
package com.google.android.material.floatingactionbutton;

public class ExpandableWidgetHelper {
    /** Expanded. */
    public boolean A;
}
