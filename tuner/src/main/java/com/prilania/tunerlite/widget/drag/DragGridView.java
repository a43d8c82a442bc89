/*
 * Adds dragging on top of a GridView whose adapter must be a DragChordAdapter. A long press stores
 * the cell and its position, fades it, and tells the listener to show the delete region. While a
 * drag is active, onTouchEvent takes over the gesture and moves the cell by how far the finger has
 * travelled since it went down. When the finger lifts, drop resets the cell and then removes or
 * moves the item in the adapter. The delete region is hidden at the end of every drag, whether it
 * was lifted or cancelled.
 */
package com.prilania.tunerlite.widget.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilania.tunerlite.ui.mime.guitar.adapter.DragChordAdapter;

/**
 * A grid whose cells can be dragged to a delete region.
 * A long press picks a cell up; it follows the finger. Let go over another cell, it takes that
 * cell's place; let go above the grid, where the delete region shows, it is removed.
 */
public class DragGridView extends android.widget.GridView {
    private DragListener listener;
    private View dragView;
    /**
     * Holds INVALID_POSITION whenever no drag is active.
     */
    private int dragPosition = INVALID_POSITION;
    private float downX;
    private float downY;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning true consumes the long press, so the tap that would follow does not run.
        setOnItemLongClickListener((parent, view, position, id) -> {
            dragPosition = position;
            dragView = view;
            view.setAlpha(0.6f);
            if (listener != null) {
                listener.onDragStarted();
                listener.onRegionVisibilityChanged(true);
            }
            return true;
        });
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The down point is saved before the drag check, because the drag starts later, partway
        // through the same gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // With no cell picked up, the grid handles touches as usual, including scrolling and long
        // presses.
        if (dragView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down point. For example, a press at (50, 40)
                // with the finger now at (80, 10) shifts the cell by (30, -30).
                dragView.setTranslationX(ev.getX() - downX);
                dragView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drop(ev);
                break;
        }
        return true;
    }

    private void drop(MotionEvent ev) {
        // The cell's look is restored before the adapter changes, because notifyDataSetChanged may
        // rebind this view to another item.
        dragView.setTranslationX(0);
        dragView.setTranslationY(0);
        dragView.setAlpha(1f);
        dragView = null;
        DragChordAdapter adapter = (DragChordAdapter) getAdapter();
        // The target is found from where the finger lifted, in grid coordinates.
        int target = pointToPosition((int) ev.getX(), (int) ev.getY());
        // A y below 0 means the finger lifted above the grid's top edge, where the delete region
        // shows.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() < 0) {
            adapter.remove(dragPosition);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && target != INVALID_POSITION && target != dragPosition) {
            adapter.move(dragPosition, target);
        }
        dragPosition = INVALID_POSITION;
        if (listener != null) {
            listener.onRegionVisibilityChanged(false);
        }
    }
}
