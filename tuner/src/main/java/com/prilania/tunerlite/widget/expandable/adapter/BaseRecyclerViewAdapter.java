/*
 * Flattens a list of groups into adapter rows: each group gives one header row plus, while
 * expanded, one row per child. getItemCount and locate walk the same group list, so any row
 * position maps back to a group index and a child index (-1 for a header). That pair picks the
 * view type, the layout built in onCreateViewHolder and which abstract bind hook runs. Header
 * clicks call toggle, which flips the expanded flags kept on the shared ChordGroup objects and
 * refreshes the whole list, so counts and positions are recomputed from the new flags.
 */
package com.prilania.tunerlite.widget.expandable.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.tunerlite.widget.expandable.model.ChordGroup;

import java.util.List;

/**
 * Expandable list: one row per group header, followed by a row per child while the group is
 * expanded. Tapping a header expands or collapses it; unless {@link #canExpandAll()}, expanding one
 * group collapses the others.
 */
public abstract class BaseRecyclerViewAdapter<G, C, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * View types returned by getItemViewType and passed back to onCreateViewHolder to choose the
     * header or child layout.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private final Context context;
    /**
     * Stored by reference, so the expanded flags that toggle changes are the ones in the caller's
     * ChordGroup objects.
     */
    private final List<ChordGroup<G, C>> groups;

    public BaseRecyclerViewAdapter(Context context, List<ChordGroup<G, C>> groups) {
        this.context = context;
        this.groups = groups;
    }

    public abstract View getChildView(ViewGroup parent);

    public abstract View getGroupView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context context, View itemView, int viewType);

    public abstract void onBindChildpHolder(VH holder, int groupPosition, int childPosition, int shownPosition, C child);

    public abstract void onBindGroupHolder(VH holder, int groupPosition, int shownPosition, G group);

    public abstract boolean canExpandAll();

    @Override
    public int getItemCount() {
        // Example: groups with 3 and 2 children, only the second expanded, give 1 + (1 + 2) = 4
        // rows.
        int count = 0;
        for (ChordGroup<G, C> group : groups) {
            count += 1 + (group.isExpanded() ? group.getChildren().size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = viewType == TYPE_GROUP ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(context, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int[] place = locate(position);
        ChordGroup<G, C> group = groups.get(place[0]);
        if (place[1] < 0) {
            onBindGroupHolder(holder, place[0], position, group.getGroup());
            // Each bind of a header sets a fresh listener that captures the group index current at
            // that bind.
            holder.itemView.setOnClickListener(v -> toggle(place[0]));
        } else {
            onBindChildpHolder(holder, place[0], place[1], position, group.getChildren().get(place[1]));
        }
    }

    private void toggle(int groupPosition) {
        ChordGroup<G, C> group = groups.get(groupPosition);
        boolean expand = !group.isExpanded();
        // When only one group may be open, every group is closed first and then the tapped one
        // opened, so at most one stays expanded; collapsing skips the loop.
        if (expand && !canExpandAll()) {
            for (ChordGroup<G, C> other : groups) {
                other.setExpanded(false);
            }
        }
        group.setExpanded(expand);
        // The whole list is refreshed because expanding or collapsing shifts the position of every
        // later row.
        notifyDataSetChanged();
    }

    /**
     * The group and child index of a row; the child index is -1 for a group header.
     */
    private int[] locate(int position) {
        // Walks groups in order, using up one position per header and then the shown children.
        // Example: A expanded with 2 children, then B: position 0 gives {0,-1}, 1 gives {0,0}, 2
        // gives {0,1}, 3 gives {1,-1}.
        for (int g = 0; g < groups.size(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            ChordGroup<G, C> group = groups.get(g);
            int shown = group.isExpanded() ? group.getChildren().size() : 0;
            if (position < shown) {
                return new int[]{g, position};
            }
            position -= shown;
        }
        // Reached for a position at or past getItemCount, and for any position when there are no
        // groups.
        throw new IndexOutOfBoundsException();
    }
}
