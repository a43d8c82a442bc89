package com.prilania.tunerlite.widget.drag;

/**
 * Hears a {@link DragGridView}'s drags.
 */
public interface DragListener {
    /**
     * The delete region is to be shown (a drag began) or hidden (it ended).
     */
    void onRegionVisibilityChanged(boolean visible);

    /**
     * Called once when a long press picks a cell up, just before the region is asked to show.
     */
    void onDragStarted();
}
