/*
 * Binds a list of CourseEntity items into recycler rows, writing each item's title into the
 * R.id.tv view of the row layout given to the constructor.
 */
package com.prilania.tunerlite.ui.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.entitys.CourseEntity;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class CourseAdapter extends BaseRecylerAdapter<CourseEntity> {
    private Context context;

    public CourseAdapter(Context context, List<CourseEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // mDatas is the list held by the base adapter and is indexed directly by position, so
        // position has to stay within that list's size.
        holder.setText(R.id.tv, mDatas.get(position).getTitle());
    }
}
