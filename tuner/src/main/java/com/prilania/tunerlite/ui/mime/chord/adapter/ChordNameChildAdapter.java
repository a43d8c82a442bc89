/*
 * Lists chord types by title and marks at most one row as selected through the selected state of
 * its child_item view.
 */
package com.prilania.tunerlite.ui.mime.chord.adapter;

import android.content.Context;
import android.view.View;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class ChordNameChildAdapter extends BaseRecylerAdapter<ChordEntity> {
    /**
     * -1 matches no adapter position, so no row is selected until selectPosition is called.
     */
    private int selectedPosition = -1;

    public ChordNameChildAdapter(Context context, List<ChordEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ChordEntity entity = getItem(position);
        holder.setText(R.id.tv_title, entity.getType());
        View view = holder.getView(R.id.child_item);
        view.setSelected(selectedPosition == position);
    }

    public void selectPosition(int position){
        selectedPosition = position;
        // Rebinding every row clears the previously selected one as well as marking the new one.
        notifyDataSetChanged();
    }

}
