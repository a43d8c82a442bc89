/*
 * Binds RecordEntity recordings into list rows with name, creation time, duration, extension label
 * and format icon. The type given at construction picks the row mode: type 1 shows a more button,
 * and any other value shows a selection mark that follows the se index. Taps on the selection,
 * edit, more and play views all go to one OnButtonClickListener, which tells them apart by the
 * clicked view. deleteItem and updateItem change the backing list and refresh the rows.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 音频列表adapter
 */
public class AudioListTwoAdapder extends BaseRecylerAdapter<RecordEntity> {

    private Context context;
    private int se = -1;
    /**
     * Row mode, fixed for the adapter's lifetime; only the value 1 is treated specially.
     */
    private int type;

    private BaseRecylerAdapter.OnButtonClickListener mButtonClickListener;


    public AudioListTwoAdapder(Context context, List<RecordEntity> datas, int layoutid, int type) {
        super(context, datas, layoutid);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // INVISIBLE keeps the hidden view's space, unlike GONE, so rows in both modes keep the
        // same layout.
        holder.getView(R.id.iv_more).setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.iv_se).setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);


        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());


        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }


        String extension;
        // For rec.wav this gives wav, while rec or rec. gets the fallback label.
        int lastDotIndex = (mDatas.get(position).getName().lastIndexOf("."));
        if ((lastDotIndex >= 0) && (lastDotIndex + 1 < mDatas.get(position).getName().length())) {
            extension = (mDatas.get(position).getName().substring(lastDotIndex + 1));
        } else {
            extension = "未知";
        }

        holder.getTextView(R.id.tv_audio_format).setText(extension);
        // The icon is picked by a case-sensitive suffix match on the name, so rec.MP3 shows MP3 as
        // its label but gets the generic icon.
        if (mDatas.get(position).getName().endsWith("mp3")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.brarefen.common.R.drawable.ic_base_mp3));
        } else if (mDatas.get(position).getName().endsWith("wav")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.brarefen.common.R.drawable.ic_base_wav));
        } else if (mDatas.get(position).getName().endsWith("m4a")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.brarefen.common.R.drawable.ic_base_m4a));
        } else if (mDatas.get(position).getName().endsWith("ogg")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.brarefen.common.R.drawable.ic_base_ogg));
        } else if (mDatas.get(position).getName().endsWith("aac")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.brarefen.common.R.drawable.ic_base_aac));
        } else {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.brarefen.common.R.drawable.ic_base_ftarn));
        }

        // All four handlers send the same arguments, so the listener must branch on v to know
        // which control was tapped.
        holder.getView(R.id.iv_se).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, mDatas.get(position));
            }
        });

        holder.getView(R.id.iv_edit).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, mDatas.get(position));
            }
        });

        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, mDatas.get(position));
            }
        });


        holder.getView(R.id.iv_image).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, mDatas.get(position));
            }
        });

    }

    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener listener) {
        this.mButtonClickListener = listener;
    }

    public void setSe(int se) {
        this.se = se;
    }


    /**
     * 删除指定位置的 item
     *
     * @param position item 的位置
     */
    public void deleteItem(int position) {
        // notifyDataSetChanged rebinds every row. This also renews the positions captured by the
        // click handlers once the removal shifts later rows up.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 更新指定位置的 item
     *
     * @param position 位置
     * @param record 新的 item
     */
    public void updateItem(int position, RecordEntity record) {
        // The list size stays the same, so only this row needs rebinding and the positions
        // captured by the other rows stay valid.
        mDatas.set(position, record);
        notifyItemChanged(position);
    }
}
