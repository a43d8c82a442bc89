/*
 * Binds chord entities to rows that show each chord's name and marks one row as selected by
 * comparing its position with a stored index. The selection starts at the first row and changes
 * only through setSelectedIndex.
 */
package com.prilania.tunerlite.ui.mime.guitar.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class ChordListAdapter extends BaseRecylerAdapter<ChordEntity> {

    private OnItemClickListener<ChordEntity> buttonClickListener;

    private int selectedIndex = 0;

    private Context context;

    public ChordListAdapter(Context context, List<ChordEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.tv_title, mDatas.get(position).getName());
        // The selected flag is set to true or false on every bind, so a recycled view never keeps
        // the highlight from a row it showed before.
        holder.getView(R.id.tv_title).setSelected(selectedIndex == position);
    }

    public void setButtonClickListener(OnItemClickListener<ChordEntity> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        // notifyDataSetChanged rebinds every row: the old row loses its highlight and the new one
        // gains it.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
