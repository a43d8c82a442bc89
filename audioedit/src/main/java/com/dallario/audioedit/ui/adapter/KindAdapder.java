/*
 * Shows a list of strings as kind names and gives each of the first five rows a fixed cover image,
 * chosen by its position.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class KindAdapder extends BaseRecylerAdapter<String> {
    private Context context;
    private int[] covers = {R.mipmap.icon_cover_01, R.mipmap.icon_cover_02, R.mipmap.icon_cover_03, R.mipmap.icon_cover_04, R.mipmap.icon_cover_05};

    public KindAdapder(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder mHolder, int position) {
        mHolder.setText(R.id.tv_kind, mDatas.get(position));
        // Rows at position 5 and beyond get no cover here, so their image view keeps whatever it
        // already shows.
        if (position < covers.length) {
            mHolder.getImageView(R.id.iv).setImageResource(covers[position]);
        }
    }
}
