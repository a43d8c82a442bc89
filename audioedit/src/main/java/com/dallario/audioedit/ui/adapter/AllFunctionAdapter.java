/*
 * Binds ItemInfo entries into rows, each showing the entry's name as text and using its id as the
 * icon's image resource.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.dallario.audioedit.model.ItemInfo;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class AllFunctionAdapter extends BaseRecylerAdapter<ItemInfo> {
    private Context context;

    public AllFunctionAdapter(Context context, List<ItemInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder mHolder, int position) {
        mHolder.setText(R.id.tv, mDatas.get(position).getName());
        // The id is passed straight to setImageResource, so each ItemInfo must hold a drawable
        // resource id.
        mHolder.setImageResource(R.id.iv, mDatas.get(position).getId());
    }
}
