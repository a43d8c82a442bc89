package com.sollevik.edit.ui.adapter;

import android.content.Context;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.SongEntity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Song rows: title and kind. A tap on a row goes to the item click listener.
 */
public class SongAdapder extends BaseRecylerAdapter<SongEntity> {

    /**
     * @param onClick the host, for taps on a row's buttons; a song row has none, so it is not kept
     */
    public SongAdapder(Context context, List<SongEntity> datas, int layoutId, com.brarefen.common.baseUi.baseAdapter.OnItemClickListener onClick) {
        // onClick is not stored; row taps reach the host through the base adapter's item click
        // listener.
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Title and kind are rebound on every call so a recycled row never keeps another song's
        // text.
        holder.setText(R.id.tv_title, mDatas.get(position).getTitle());
        holder.setText(R.id.tv_kind, mDatas.get(position).getKind());
    }
}
