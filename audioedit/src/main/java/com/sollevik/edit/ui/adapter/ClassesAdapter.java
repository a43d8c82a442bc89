/*
 * Shows plain strings as selectable category chips. The chip at position gets white text and the
 * selected background, and every other chip gets dark text and an outline background.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.sollevik.edit.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class ClassesAdapter extends BaseRecylerAdapter<String> {

    /**
     * Index of the selected chip; the first chip starts selected.
     */
    private int position = 0;
    private Context context;

    public ClassesAdapter(Context context, List<String> datas, int layoutid) {
        super(context, datas, layoutid);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        if (this.position == position) {
            ((TextView) holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#ffffff"));
            holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.vba_shape_bg_classes_item_selected);
        } else {
            ((TextView) holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#00284E"));
            holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.vba_shape_bg_line_black_26);
        }
        holder.setText(R.id.tv_type, mDatas.get(position));
    }

    /**
     * Stores the index and redraws every row, so the previous chip loses its highlight in the same
     * pass.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

}
