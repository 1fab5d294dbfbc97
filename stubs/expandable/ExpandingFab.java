// Stand-in for ExpandableWidget (material): the role of a widget that can be expanded.
package expandable;

public interface ExpandingFab {
}
