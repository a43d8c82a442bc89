/*
 * Binds VideoListEntity rows: a thumbnail loaded through Glide from the entity's URL, plus the
 * title, the formatted last-modified time and the duration. Only the iv_se button, drawn as a
 * "more" icon, reports clicks, and it reports them to the listener set by setButtonClickListener.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollevik.edit.entitys.VideoListEntity;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class VideoTwoListAdapder extends BaseRecylerAdapter<VideoListEntity> {
    private BaseRecylerAdapter.OnItemClickListener mButtonClickListener;
    private Context context;

    public VideoTwoListAdapder(Context context, List<VideoListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder mHolder, final int position) {
        // Every row shows the "more" icon, and its word, in the iv_se slot.
        mHolder.setImageResource(R.id.iv_se, R.mipmap.vba_icon_more);
        mHolder.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        // Thumbnails are center-cropped and show the error drawable both while loading and on
        // failure. They load at high priority, and both the original data and the transformed
        // image are cached on disk.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        mHolder.setImageByUrlHasTag(context, R.id.ad_image, mDatas.get(position).getUrl(), options);
        mHolder.setText(R.id.ad_name, mDatas.get(position).getTitle());
        mHolder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        mHolder.setText(R.id.ad_duration, mDatas.get(position).getDuration());

        // Passes on the position and item captured at bind time; with no listener set, the tap is
        // ignored.
        mHolder.getView(R.id.iv_se).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
    }

    public void setButtonClickListener(BaseRecylerAdapter.OnItemClickListener buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
    }
}
