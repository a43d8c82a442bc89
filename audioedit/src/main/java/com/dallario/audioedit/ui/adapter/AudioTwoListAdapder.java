/*
 * Binds AudioInfo rows for an audio list. Each row shows the name, the formatted last-modified
 * time, the duration, a format label cut from the file name and an icon chosen by the entry's
 * format field. The selected row is tracked by position through setSe. The four buttons in each
 * row all report to the one listener set by setButtonClickListener, which tells them apart by the
 * view it receives.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.utils.VTBTimeUtils;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.entity.AudioInfo;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class AudioTwoListAdapder extends BaseRecylerAdapter<AudioInfo> {
    private BaseRecylerAdapter.OnItemClickListener mButtonClickListener;
    private Context context;


    /**
     * Position of the selected row; -1 matches no row, so nothing is selected until setSe is
     * called.
     */
    private int se = -1;

    public AudioTwoListAdapder(Context context, List<AudioInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder mHolder, final int position) {
        // Visibility is reset on every bind, so a recycled row does not carry over the state of
        // the item it showed before.
        mHolder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        mHolder.getView(R.id.iv_se).setVisibility(View.INVISIBLE);
        mHolder.setText(R.id.ad_name, mDatas.get(position).getName());
        mHolder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        mHolder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        //设置是否选中
        if (se == position) {
            mHolder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        } else {
            mHolder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }
        String extension = "未知";
        //获取后缀类型
        int lastPointIndex = mDatas.get(position).getName().lastIndexOf(".");
        // The label is the text after the last dot. "song.mp3" has its dot at index 4 and gives
        // "mp3", while "noext" (index -1) and "tail." (dot as the final character) keep the
        // fallback label.
        if (lastPointIndex >= 0 && (lastPointIndex + 1) < mDatas.get(position).getName().length()) {
            extension = mDatas.get(position).getName().substring(lastPointIndex + 1);
        }
        mHolder.getTextView(R.id.tv_audio_format).setText(extension);
        // The icon follows getFormat rather than the extension cut from the name, and any format
        // other than the five listed gets the generic icon.
        switch (mDatas.get(position).getFormat()) {
            case "mp3":
                mHolder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
                break;
            case "aac":
                mHolder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
                break;
            case "m4a":
                mHolder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
                break;
            case "ogg":
                mHolder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
                break;
            case "wav":
                mHolder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
                break;
            default:
                mHolder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ftarn));
                break;
        }
        // Each button passes on the position and item captured at bind time; with no listener set,
        // the tap does nothing.
        mHolder.getView(R.id.iv_se).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
        mHolder.getView(R.id.iv_edit).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
        mHolder.getView(R.id.iv_more).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });
        mHolder.getView(R.id.iv_image).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(view, position, mDatas.get(position));
            }
        });

    }

    /**
     * Only stores the position; rows show the change once they are bound again.
     */
    public void setSe(int se) {
        this.se = se;
    }

    public void setButtonClickListener(OnItemClickListener buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
    }
}
