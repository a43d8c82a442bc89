package com.prilania.tunerlite.ui.mime.chord.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xcdjl.wyyytyq.R;

/**
 * Row of the chord library: a group header holds tvTitle, a child row holds the chord list rv.
 */
public class ChordNameHolder extends RecyclerView.ViewHolder {
    public RecyclerView rv;
    public TextView tvTitle;

    /**
     * Both lookups run whatever the viewType, so whichever view a row layout lacks stays null.
     */
    public ChordNameHolder(Context context, View itemView, int viewType) {
        super(itemView);
        rv = itemView.findViewById(R.id.rv);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }
}
