/*
 * Binds song-chord entries to rows that show the song name and its chord string, and shows an
 * action icon and a "more" label only for entries that are editable. A tap on the icon goes to a
 * listener set from outside, along with the row position and entity.
 */
package com.prilania.tunerlite.ui.mime.guitar.adapter;

import android.content.Context;
import android.view.View;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class GuitarMusicAdapter extends BaseRecylerAdapter<MusicChordEntity> {

    private OnButtonClickListener<MusicChordEntity> mButtonClickListener;

    private Context context;

    public GuitarMusicAdapter(Context context, List<MusicChordEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        MusicChordEntity entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_content, entity.getChords());
        // INVISIBLE, unlike GONE, keeps the space of the icon and label, so rows keep the same
        // layout whether or not the entry is editable.
        holder.getView(R.id.iv_right).setVisibility(entity.isEditable() ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.tv_more).setVisibility(entity.isEditable() ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.iv_right).setOnClickListener(v -> {
            // The listener field is read when the click happens, so a listener set after binding
            // still receives taps; with none set, taps do nothing.
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, entity);
            }
        });
    }

    public void setButtonClickListener(OnButtonClickListener<MusicChordEntity> buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
    }
}
