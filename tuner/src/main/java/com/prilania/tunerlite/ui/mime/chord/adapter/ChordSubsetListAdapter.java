/*
 * Draws each Chord from the bound list into its row's ChordView, one chord per row, and keeps no
 * selection or layout state.
 */
package com.prilania.tunerlite.ui.mime.chord.adapter;

import android.content.Context;

import com.example.guitar.chord.Chord;
import com.example.guitar.chord.ChordView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class ChordSubsetListAdapter extends BaseRecylerAdapter<Chord> {
    private Context context;
    private OnButtonClickListener<Chord> buttonClickListener;

    public ChordSubsetListAdapter(Context context, List<Chord> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ChordView chordView = (ChordView) holder.getView(R.id.chordView);
        chordView.setChord(mDatas.get(position));
    }

    /**
     * 事件点击回调
     * @param listener
     */
    public void setButtonClickListener(OnButtonClickListener<Chord> listener){
        this.buttonClickListener = listener;

    }

}
