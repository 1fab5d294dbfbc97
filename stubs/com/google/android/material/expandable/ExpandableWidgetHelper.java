// Stand-in for ExpandableWidgetHelper (material): the expanded flag of an expandable widget.
package com.google.android.material.expandable;

public class ExpandableWidgetHelper {
    public boolean expanded;
}
