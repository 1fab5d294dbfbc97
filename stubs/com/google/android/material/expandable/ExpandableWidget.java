// Stand-in for ExpandableWidget (material): the role of a widget that can be expanded.
package com.google.android.material.expandable;

public interface ExpandableWidget {
}
