/*
 * Lists audio fragments, drawing each one's text and a waveform that AudioWaveView reads from the
 * fragment's url. Taps on the delete icon go to the OnItemClickListener with the row index and its
 * entity.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalvoza.audiowave.AudioWaveView;
import com.sollevik.edit.R;
import com.sollevik.edit.entitys.AudioFragmentEntity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.baseUi.baseAdapter.OnItemClickListener;

import java.util.List;

public class AudioFragmentAdapter2 extends BaseRecylerAdapter<AudioFragmentEntity> {

    private OnItemClickListener onClick;
    public AudioFragmentAdapter2(Context context, List<AudioFragmentEntity> datas, int layoutid, OnItemClickListener onClick) {
        super(context, datas, layoutid);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // The text and the waveform path are both set again on every bind, so a recycled row never
        // keeps the previous fragment's waveform.
        holder.setText(R.id.tv_str,mDatas.get(position).getStr());
        ((AudioWaveView) holder.getView(R.id.audioView)).setAudioPath(mDatas.get(position).getUrl());

        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the delete icon does nothing.
                if (onClick!=null){
                    onClick.baseOnClick(v,position, mDatas.get(position));

                }
            }
        });
    }
}
