/*
 * Binds each ChordEntity as a ChordView diagram with play, subset and collect buttons, showing
 * collect as selected when the entity's collect value is 1. All three buttons forward to the same
 * OnButtonClickListener with the clicked view, row position and entity, so the listener tells them
 * apart by the view. The first bind also registers a one-shot layout listener that reports that
 * ChordView's screen location and measured height to the LayoutListener.
 */
package com.prilania.tunerlite.ui.mime.chord.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.example.guitar.chord.ChordView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class ChordViewAdapter extends BaseRecylerAdapter<ChordEntity> {
    private Context context;
    private OnButtonClickListener<ChordEntity> buttonClickListener;
    private LayoutListener layoutListener;
    public interface LayoutListener{
        void onLocationReady(int[] location,int measuredHeight);
    }

    public ChordViewAdapter(Context context, List<ChordEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final ChordView chordView = (ChordView) holder.getView(R.id.chordView);
        chordView.setChord(mDatas.get(position).getChord());
        // Any collect value other than 1, such as 0, shows the unselected state.
        holder.getView(R.id.tv_collect).setSelected(mDatas.get(position).getCollect()==1);//收藏状态
        // Each lambda captures this bind's position and is replaced on every bind, so a recycled
        // row reports its current item. buttonClickListener is read at click time, so a listener
        // set after binding still gets clicks.
        holder.getView(R.id.tv_play).setOnClickListener(view ->{
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
        holder.getView(R.id.tv_chord_subset).setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
        holder.getView(R.id.tv_collect).setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
        // Only the first bound row is measured, because the array then stays non-null for the
        // adapter's lifetime.
        if(location==null) {
            location = new int[2];
            chordView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    chordView.getLocationOnScreen(location);//view在屏幕中的绝对位置
                    if(layoutListener!=null){
                        layoutListener.onLocationReady(location,chordView.getMeasuredHeight());
                    }
                    // Detaching after one call stops repeated reports on later layout passes.
                    chordView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * 事件点击回调
     * @param listener
     */
    public void setButtonClickListener(OnButtonClickListener<ChordEntity> listener){
        this.buttonClickListener = listener;

    }
    int[] location;//测量控件在屏幕中的位置
    public void setLayoutListener(LayoutListener listener){
        this.layoutListener=listener;
    }

}
