/*
 * Lists AlbumJson tracks and marks as playing the row whose mp3 URL matches playingUrl, showing
 * the pause icon there and the play icon elsewhere. A row click first reports to the
 * AlbumClickListener and then moves or toggles the mark locally. oldPosition and oldImageView let
 * it reset the previously marked row's icon without rebinding. The adapter can also act as a
 * MediaPlayer prepared listener.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.edit.entitys.AlbumJson;
import com.sollevik.edit.ui.adapter.AlbumClickListener;
import com.dallario.audioedit.databinding.ItemMusicAdapterBinding;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class MusicItemAdapter extends RecyclerView.Adapter<MusicItemAdapter.ViewHolder> implements MediaPlayer.OnPreparedListener {
    private final Context context;
    private final List<AlbumJson> data;
    AlbumClickListener<AlbumJson> buttonClickListener;
    private Drawable playIcon;//播放图标
    private Drawable pauseIcon;//暂停停止图标
    /**
     * Set to an empty string when the marked row is toggled off, so no row's URL matches it.
     */
    private String playingUrl;//播放中url
    /**
     * -1 until a matching row is bound or any row is clicked.
     */
    private int oldPosition = -1;//点击暂停后更新指定条目
    private ImageView oldImageView;

    public MusicItemAdapter(Context context, String playingUrl, List<AlbumJson> data, AlbumClickListener<AlbumJson> buttonClickListener) {
        this.context = context;
        this.data = data;
        this.playingUrl = playingUrl;
        this.buttonClickListener = buttonClickListener;
        // Both icons are loaded once here and reused for every row.
        playIcon = ContextCompat.getDrawable(context, R.drawable._clip_15);
        pauseIcon = ContextCompat.getDrawable(context, R.drawable._pause);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlbumJson albumJson = data.get(position);
        String mp3_url = albumJson.getMp3_url();
        // replaceAll takes a regex, but the removed text contains no regex metacharacters, so it
        // is stripped from the title literally.
        holder.binding.txtMusicName.setText(albumJson.getTitle1().replaceAll("（微信订阅号：涂图读书）", ""));
        //获取当前播放状态
        if (TextUtils.equals(mp3_url, playingUrl)) {
            // Binding the playing row records it and its icon, so a later click on that row toggles
            // it instead of switching tracks, and a click on another row resets this icon.
            oldPosition = position;
            oldImageView = holder.binding.imgPlayIcon;
            holder.binding.imgPlayIcon.setBackground(pauseIcon);
        } else {
            holder.binding.imgPlayIcon.setBackground(playIcon);
        }

        // position, mp3_url and albumJson are captured at bind time, so the click acts on the item
        // this row held when it was bound.
        holder.binding.itemMusicRoot.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onItemClick(v, position, albumJson);
            }
            // Clicking the marked row toggles it. With row 3 playing, one click shows the play
            // icon and clears playingUrl; a second click finds the URLs differ and marks row 3 as
            // playing again.
            if (position == oldPosition) {
                if (TextUtils.equals(mp3_url, playingUrl)) {
                    holder.binding.imgPlayIcon.setBackground(playIcon);
                    playingUrl = "";
                } else {
                    holder.binding.imgPlayIcon.setBackground(pauseIcon);
                    playingUrl = mp3_url;
                }
            } else {
                // Clicking another row, for example row 5 while row 3 is marked, first resets row
                // 3's remembered icon to play and then marks row 5.
                if (oldPosition != -1 && oldImageView != null) {
                    oldImageView.setBackground(playIcon);
                }
                playingUrl = mp3_url;
                holder.binding.imgPlayIcon.setBackground(pauseIcon);
            }
            oldImageView = holder.binding.imgPlayIcon;
            oldPosition = position;
        });

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMusicAdapterBinding binding = ItemMusicAdapterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemMusicAdapterBinding binding;

        public ViewHolder(@NonNull ItemMusicAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void releaseMediaPlay() {
    }
}
