/*
 * Lists audio fragments with their time and text. Taps on each row's delete icon go to the
 * OnItemClickListener given at construction, together with the row index and its entity.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.AudioFragmentEntity;
import com.sollevik.edit.utils.VTBStringUtils;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.baseUi.baseAdapter.OnItemClickListener;

import java.util.List;

public class AudioFragmentAdapter extends BaseRecylerAdapter<AudioFragmentEntity> {

    private OnItemClickListener onClick;

    public AudioFragmentAdapter(Context context, List<AudioFragmentEntity> datas, int layoutid, OnItemClickListener onClick) {
        super(context, datas, layoutid);
        this.onClick = onClick;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // The time value is turned into an Integer and passed to the millisecond-to-HMS converter,
        // so it is read as milliseconds.
        holder.setText(R.id.tv_time, VTBStringUtils.millisecondsConvertToHMS(Integer.valueOf(mDatas.get(position).getTime())));
        holder.setText(R.id.tv_str, mDatas.get(position).getStr());
        // The handler keeps the position from bind time, so it points at the right entity only
        // while rows are rebound after the list changes.
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });
    }
}
