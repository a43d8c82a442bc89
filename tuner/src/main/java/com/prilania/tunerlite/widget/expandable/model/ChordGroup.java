package com.prilania.tunerlite.widget.expandable.model;

import java.util.List;

/**
 * One group of an expandable list: its header item and its children, shown while expanded.
 */
public class ChordGroup<G, C> {
    private final G group;
    private final List<C> children;
    /**
     * The expanded state lives on the model, so it survives rebinding. The adapter changes it when
     * a header is tapped.
     */
    private boolean expanded;

    public ChordGroup(G group, List<C> children, boolean expanded) {
        this.group = group;
        // The children list is held as given; the adapter reads its size to count rows.
        this.children = children;
        this.expanded = expanded;
    }

    public G getGroup() {
        return group;
    }

    public List<C> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
