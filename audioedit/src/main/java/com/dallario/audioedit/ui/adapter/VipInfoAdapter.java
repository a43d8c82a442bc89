/*
 * Fills each row's five text views from an AudioInfo with its id, title, duration, speed and
 * volume, in that order.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.dallario.audioedit.model.AudioInfo;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AudioInfo> {
    private Context context;

    public VipInfoAdapter(Context context, List<AudioInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder mHolder, int position) {
        AudioInfo data = mDatas.get(position);
        // Concatenating with an empty string turns each value into text, so numbers show in
        // decimal and a null reference shows as the word "null".
        mHolder.setText(R.id.tvIdValue, "" + data.getId());
        mHolder.setText(R.id.TvNameValue, "" + data.getTitle());
        mHolder.setText(R.id.TvVipTypeValue, "" + data.getDuration());
        mHolder.setText(R.id.TvOriginalPriceeValue, "" + data.getSpeed());
        mHolder.setText(R.id.TvPriceeValue, "" + data.getVolume());
    }
}
