/*
 * Lists MusicDbEntity tracks with chapter title, duration, a downloaded mark and a selection mark
 * that follows the se index. An entry counts as downloaded when its save path is non-empty. Only
 * entries without a save path forward download taps to the OnItemClickListener.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.entitys.MusicDbEntity;
import com.sollevik.edit.utils.VTBStringUtils;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.baseUi.baseAdapter.OnItemClickListener;

import java.util.List;

/**
 * 音频列表adapter
 */
public class MusicDownloadAdapder extends BaseRecylerAdapter<MusicDbEntity> {

    private Context context;
    private int se = -1;
    private OnItemClickListener onClick;

    public MusicDownloadAdapder(Context context, List<MusicDbEntity> datas, int layoutid,OnItemClickListener onClick) {
        super(context, datas, layoutid);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));


        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }

        // A null or empty save path means not downloaded, so the done mark is hidden; any other
        // path shows it.
        if (StringUtils.isEmpty( mDatas.get(position).getSavePath())){
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        }else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }

        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is checked again at click time, so once a track has a save path its
                // download button ignores taps, even before the row is redrawn.
                if (StringUtils.isEmpty( mDatas.get(position).getSavePath())){
                    if (onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });
    }


    /**
     * Does not redraw, so the caller must notify the adapter.
     */
    public void setSe(int se) {
        this.se = se;
    }
}
