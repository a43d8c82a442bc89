/*
 * Lists MusicDbEntity tracks with chapter and duration, and switches each row between a download
 * button and a more button by whether its save path is empty. The selection mark and the
 * downloaded mark are always hidden. Both buttons forward to the same OnItemClickListener, and
 * each checks the save path again when tapped, so only the button that matches the track's current
 * state fires.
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
public class MusicDownloadTwoAdapder extends BaseRecylerAdapter<MusicDbEntity> {

    private Context context;
    private OnItemClickListener onClick;

    public MusicDownloadTwoAdapder(Context context, List<MusicDbEntity> datas, int layoutid,OnItemClickListener onClick) {
        super(context, datas, layoutid);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));

        // This variant never shows a selection mark.
        holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        // Not downloaded: only the download button shows; the more button is hidden, as a
        // recycled row may still show it.
        if (StringUtils.isEmpty( mDatas.get(position).getSavePath())){
            holder.getImageView(R.id.iv_down).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_more).setVisibility(View.GONE);
        }else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_down).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_more).setVisibility( View.VISIBLE);

        }

        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty( mDatas.get(position).getSavePath())){
                    if (onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });

        // The listener gets the same arguments from both buttons and tells them apart by the
        // clicked view.
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty( mDatas.get(position).getSavePath())){
                    if (onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });

    }



}
