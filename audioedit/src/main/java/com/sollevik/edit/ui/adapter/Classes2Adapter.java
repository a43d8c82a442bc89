/*
 * Shows EffectModel entries as selectable categories with one selected index. Entries with view
 * type 0 draw as an icon with a caption, and any other type draws as a text-only pill whose
 * background shows the selection. Both branches reset the same view properties, so a recycled row
 * does not keep the other style.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.EffectModel;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class Classes2Adapter extends BaseRecylerAdapter<EffectModel> {

    private int position = 0;
    private Context context;

    public Classes2Adapter(Context context, List<EffectModel> datas, int layoutid) {
        super(context, datas, layoutid);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Icon style: the icon gets a round background only when selected, and the caption's
        // background is cleared.
        if (mDatas.get(position).getViewType() == 0) {
            holder.getTextView(R.id.tv_type).setTextColor(this.position == position ? ContextCompat.getColor(context, R.color.colorMainTone) : Color.parseColor("#00284E"));
            holder.getTextView(R.id.tv_type).setBackground(null);
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
            if (this.position == position) {
                holder.getView(R.id.iv).setBackgroundResource(R.drawable.vba_shape_bg_blue_round);
            } else {
                holder.getView(R.id.iv).setBackground(null);
            }
            holder.setImageResource(R.id.iv, mDatas.get(position).getResId());
        } else {
            // Pill style: the icon is GONE so it takes no space, and the text background switches
            // between the selected and normal shapes.
            holder.getTextView(R.id.tv_type).setTextColor(this.position == position ? ContextCompat.getColor(context, R.color.colorWhiteFFF) : Color.parseColor("#CDD2DD"));
            holder.getTextView(R.id.tv_type).setBackgroundResource(this.position == position ? R.drawable.vba_shape_bg_classes_item_selected : R.drawable.vba_shape_bg_classes_item_normal);
            holder.getView(R.id.iv).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_type, mDatas.get(position).getName());
    }

    /**
     * Redraws all rows, so both the old and the new selected entry update.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
