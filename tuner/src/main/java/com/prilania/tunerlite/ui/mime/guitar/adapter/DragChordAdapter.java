/*
 * Holds the chords of the sheet being made as an ordered list of chord entities and shows each one
 * as a square text cell whose side is the width set by the owner. Every change made through the
 * adapter's own methods ends with notifyDataSetChanged, so the grid redraws. DragGridView calls
 * remove and move when a dragged cell is dropped.
 */
package com.prilania.tunerlite.ui.mime.guitar.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilania.tunerlite.entitys.ChordEntity;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chords of the sheet being made, as square cells of a drag grid, in sheet order.
 */
public class DragChordAdapter extends BaseAdapter {
    private final List<ChordEntity> items = new ArrayList<>();
    /**
     * Side of each square cell in pixels. It stays 0 until setItemWidth is called, so cells before
     * then have no size.
     */
    private int itemWidth;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChordEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, so every property below is set again each time.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chord_select_press_btn, parent, false));
        // Width and height are both itemWidth, which keeps the cell square.
        view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        view.setMinWidth(0);
        view.setPadding(0, 0, 0, 0);
        // The dimension is already in pixels, so the unit is PX to avoid scaling it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources().getDimension(R.dimen.a_text_body));
        view.setText(items.get(position).getName());
        return view;
    }

    /**
     * A chord counts as present when one of the same name is.
     */
    public boolean contains(ChordEntity chord) {
        // Matching is by name only, so two entities of the same name count as one chord.
        for (ChordEntity item : items) {
            if (item.getName().equals(chord.getName())) {
                return true;
            }
        }
        return false;
    }

    public void add(ChordEntity chord) {
        items.add(chord);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The item is taken out before it is inserted. For example, on [A,B,C,D], move(0,3) first
     * gives [B,C,D], then [B,C,D,A]. move(3,0) gives [D,A,B,C].
     */
    public void move(int from, int to) {
        items.add(to, items.remove(from));
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that edits it bypasses
     * notifyDataSetChanged.
     */
    public List<ChordEntity> getItems() {
        return items;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the adapter's list, so later changes to the caller's list do
     * not reach the grid.
     */
    public void setChords(List<ChordEntity> chords) {
        items.clear();
        items.addAll(chords);
        notifyDataSetChanged();
    }
}
