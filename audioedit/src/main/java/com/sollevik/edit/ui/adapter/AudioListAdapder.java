/*
 * Binds AudioInfo entries into list rows showing name, modified time, duration, file extension and
 * a format icon, plus a selection mark and a play or stop icon. Selection and playback state live
 * in two index fields that are set from outside, and convert compares each row against them. Taps
 * on the play icon go to the OnButtonClickListener registered through setButtonClickListener, with
 * the row index and its AudioInfo.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.R;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.brarefen.common.entity.AudioInfo;

import java.util.List;

/**
 * 音频列表adapter
 */
public class AudioListAdapder extends BaseRecylerAdapter<AudioInfo> {

    /**
     * Recorded-audio list; se marks the selected row and playing the row whose audio plays, -1
     * meaning none.
     */
    private Context context;
    private int se = -1;
    private int playing = -1;

    private BaseRecylerAdapter.OnButtonClickListener mButtonClickListener;


    public AudioListAdapder(Context context, List<AudioInfo> datas, int layoutid) {
        super(context, datas, layoutid);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration() );


        // Only one row can equal se, so at most one row shows the selected mark; -1 matches none.
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }
        // The row equal to playing shows the stop icon, and every other row shows the play icon.
        holder.setImageResource(R.id.iv_image, playing == position ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);


        String type;
        // The label is the text after the last dot of the name. For song.mp3 the dot is at 4 and 5
        // < 8, giving mp3. A name with no dot, or one ending in a dot such as song., gets the
        // fallback label.
        int lastDotIndex = (mDatas.get(position).getName().lastIndexOf("."));
        if ((lastDotIndex >= 0) && (lastDotIndex + 1 < mDatas.get(position).getName().length())) {
            type = (mDatas.get(position).getName().substring(lastDotIndex + 1));
        } else {
            type = "未知";
        }

        holder.getTextView(R.id.tv_audio_format).setText(type);
       // The icon comes from getFormat, not from the parsed extension, so the label and the icon
       // can differ. Any format outside the five listed gets the generic icon.
       switch (mDatas.get(position).getFormat()){
           case "mp3":
               holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.brarefen.common.R.drawable.ic_base_mp3));

               break;
           case "wav":
               holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.brarefen.common.R.drawable.ic_base_wav));

               break;
           case "m4a":
               holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.brarefen.common.R.drawable.ic_base_m4a));

               break;
           case "ogg":
               holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.brarefen.common.R.drawable.ic_base_ogg));

               break;
           case "aac":
               holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.brarefen.common.R.drawable.ic_base_aac));

               break;
           default:
               holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.brarefen.common.R.drawable.ic_base_ftarn));
               break;

       }

        // Only the play icon is wired to the listener, and the row index it passes is the one
        // captured at bind time.
        holder.getView(R.id.iv_image).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, mDatas.get(position));
            }
        });

    }

    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener listener) {
        this.mButtonClickListener = listener;
    }

    /**
     * Neither setter redraws rows, so the caller must notify the adapter before the old and new
     * rows rebind.
     */
    public void setSe(int se) {
        this.se = se;
    }

    /** Like setSe, for the playing row. */
    public void setPlaying(int playing) {
        this.playing = playing;
    }
}
