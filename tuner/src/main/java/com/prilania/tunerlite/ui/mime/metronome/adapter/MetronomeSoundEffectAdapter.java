/*
 * Shows metronome sound-effect names as a list and highlights one row through the selected state
 * of its text view, driven by an index the host sets.
 */
package com.prilania.tunerlite.ui.mime.metronome.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.xcdjl.wyyytyq.R;

import java.util.List;

/**
 * 节拍器音效选择
 */
public class MetronomeSoundEffectAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    private int selectedIndex = 0;

    public MetronomeSoundEffectAdapter(Context context, List<String> datas, int layoutResId) {
        super(context, datas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_content, mDatas.get(position));
        // Exactly one row matches selectedIndex, so at most one label is selected at a time; an
        // index outside the list highlights none.
        holder.getView(R.id.tv_content).setSelected(selectedIndex == position);
    }

    /**
     * Only rows bound after this call reflect the new index; rows already on screen keep their old
     * selected state until they are rebound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
