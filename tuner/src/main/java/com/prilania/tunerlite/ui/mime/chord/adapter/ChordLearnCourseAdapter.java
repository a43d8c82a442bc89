/*
 * Shows each ChordLearnCourseEntity as a title, content text and a right-hand icon, styled by its
 * unlock flag. Unlocked rows get the base_text_color title and an arrow, while locked rows get the
 * colorWhite90 title and a lock icon.
 */
package com.prilania.tunerlite.ui.mime.chord.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class ChordLearnCourseAdapter extends BaseRecylerAdapter<ChordLearnCourseEntity> {
    private Context context;

    public ChordLearnCourseAdapter(Context context, List<ChordLearnCourseEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ChordLearnCourseEntity item = mDatas.get(position);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getCourseContent());
        // The color and icon are set on every bind for both values of the flag, so a recycled row
        // never keeps the previous item's look.
        holder.getTextView(R.id.tv_title).setTextColor(ContextCompat.getColor(context, item.isUnlock() ? R.color.base_text_color : R.color.colorWhite90));
        holder.setImageResource(R.id.iv_right, item.isUnlock() ? R.mipmap.icon_arrow_right : R.mipmap.icon_lock);
    }
}
