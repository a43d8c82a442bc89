/*
 * Shows drawable resource ids as rounded images and gives the one equal to selectedId a blue
 * border and all others a white border.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class WallpaperItemAdapter extends BaseRecylerAdapter<Integer> {
    private Context context;
    /**
     * Set only in the constructor, so the highlighted image is chosen when the adapter is built.
     */
    private int selectedId;

    public WallpaperItemAdapter(Context context, List<Integer> datas, int layoutId, int selectedId) {
        super(context, datas, layoutId);
        this.context = context;
        this.selectedId = selectedId;
    }

    @Override
    public void convert(MyRecylerViewHolder mHolder, int position) {
        RoundedImageView view = (RoundedImageView) mHolder.getView(R.id.iv);
        view.setImageResource(mDatas.get(position));
        // The Integer element is unboxed for this comparison, so ids are compared by value.
        if (selectedId == mDatas.get(position)) {
            view.setBorderColor(0xFF39B9FA);
        } else {
            view.setBorderColor(Color.WHITE);
        }
    }
}
