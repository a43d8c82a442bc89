/*
 * Binds each ChordEntity's chord into a ChordView row, and once per adapter reports where one
 * chord view sits on screen. The first bind creates the shared location array and registers a
 * one-shot global layout listener on that row's ChordView. When layout finishes, the listener
 * fills the array with screen coordinates and passes it, with the view's measured height, to the
 * LocationListener if one has been set by then.
 */
package com.prilania.tunerlite.ui.mime.chord.adapter;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.example.guitar.chord.ChordView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class ChordLearnAdapter extends BaseRecylerAdapter<ChordEntity> {
    private Context context;
    private OnButtonClickListener<ChordEntity> buttonClickListener;
    private LocationListener layoutListener;
    public interface LocationListener{
        void onLocationReady(int[] location,int measuredHeight);
    }

    public ChordLearnAdapter(Context context, List<ChordEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final ChordView chordView = (ChordView) holder.getView(R.id.chordView);
        chordView.setChord(mDatas.get(position).getChord());

        // location stays non-null after the first bind, so later binds never register another
        // listener, including rebinds after data changes.
        if(location==null) {
            location = new int[2];
            chordView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    chordView.getLocationOnScreen(location);
                    if(layoutListener!=null){
                        layoutListener.onLocationReady(location,chordView.getMeasuredHeight());
                    }
                    // Removing itself limits the callback to one report, since later layout passes
                    // would otherwise fire it again.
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
    /**
     * getLocationOnScreen fills this in place as {x, y}, and the listener receives this same array
     * instance.
     */
    int[] location;
    public void setLayoutListener(LocationListener listener){
        this.layoutListener=listener;
    }

}
