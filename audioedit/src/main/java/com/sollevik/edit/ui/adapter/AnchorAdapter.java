/*
 * Binds AnchorEntity items, each a label and an icon, into a RecyclerView and highlights one
 * selected row. The selected index lives in position, and convert compares each row against it to
 * pick the text color and the icon background.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.AnchorEntity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class AnchorAdapter extends BaseRecylerAdapter<AnchorEntity> {

    /**
     * Index of the highlighted row; 0 means the first row starts selected.
     */
    private int position = 0;
    private Context context;
    private String key;

    public AnchorAdapter(Context context, List<AnchorEntity> datas, int layoutid) {
        super(context, datas, layoutid);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_type, mDatas.get(position).getValue());
        holder.setImageResource(R.id.iv, mDatas.get(position).getResId());
        holder.getTextView(R.id.tv_type).setTextColor(Color.parseColor(this.position==position?"#40D297":"#00284E"));

        if (this.position==position){
            holder.getView(R.id.iv).setBackgroundResource(R.drawable.vba_shape_bg_green_15_round);
        } else {
            holder.getView(R.id.iv).setBackground(null);
        }
    }

    /**
     * Only stores the index and does not redraw, so the caller must notify the adapter before the
     * old and new rows rebind with their colors.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
