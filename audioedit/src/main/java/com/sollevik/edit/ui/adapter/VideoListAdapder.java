/*
 * Binds each VideoListEntity to a picker row: its title, last-modified date, duration text and a
 * selection icon. The icon is chosen by comparing the row's position with se.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.sollevik.edit.R;
import com.sollevik.edit.entitys.VideoListEntity;
import com.sollevik.edit.utils.VTBTimeUtils;

import java.util.List;

/** The picker's video list; se marks the selected row, -1 meaning none. */
public class VideoListAdapder extends BaseRecylerAdapter<VideoListEntity> {
    /**
     * se is read only when a row is bound, so after setSe the caller must notify the adapter
     * before the mark moves.
     */
    private int se = -1;
    private BaseRecylerAdapter.OnButtonClickListener<VideoListEntity> mButtonClickListener;

    public VideoListAdapder(Context context, List<VideoListEntity> datas, int layoutid) {
        super(context, datas, layoutid);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        VideoListEntity video = mDatas.get(position);
        holder.setText(R.id.ad_name, video.getTitle());
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(video.getLastModified()));
        holder.setText(R.id.ad_duration, video.getDuration());
        // -1 never matches a position, so with se at -1 every row shows the unselected icon.
        holder.setImageResource(R.id.iv_se, se == position ? R.mipmap.vba_ic_se : R.mipmap.vba_ic_se_un);
    }

    /** The video rows have no buttons: the fragment's listener is only kept. */
    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener<VideoListEntity> listener) {
        this.mButtonClickListener = listener;
    }

    public void setSe(int se) {
        this.se = se;
    }
}
