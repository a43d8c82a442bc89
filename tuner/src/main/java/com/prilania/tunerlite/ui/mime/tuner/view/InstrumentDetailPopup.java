/*
 * A full-width drop-down that lists the tunings it is given. The current tuning is marked by
 * comparing each tuning's id, not its position in the list, with selected. A tap closes the popup
 * and then passes the tapped tuning's id and the tuning itself to the listener. The list view is
 * set up once in the constructor, and each show call gives it a new adapter.
 */
package com.prilania.tunerlite.ui.mime.tuner.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.tunerlite.databinding.LayoutInstrumentDetailListBinding;
import com.prilania.tunerlite.entitys.InstrumentDetail;
import com.xcdjl.wyyytyq.R;

import java.util.List;

/**
 * Drop-down list of an instrument's tunings; the selected one is marked, and a pick is reported
 * with the tuning's id as its position.
 */
public class InstrumentDetailPopup extends PopupWindow {

    public interface OnInstrumentDetailSelectListener {
        void onSelect(int position, InstrumentDetail instrumentDetail);
    }

    private final Context context;
    private final OnInstrumentDetailSelectListener listener;
    private final LayoutInstrumentDetailListBinding binding;

    public InstrumentDetailPopup(Context context, OnInstrumentDetailSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // The content is inflated once here and reused by every later show call.
        binding = LayoutInstrumentDetailListBinding.inflate(LayoutInflater.from(context));
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a background set lets the popup close on a touch outside it
        // or on back.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * selected must be a tuning id such as 1 or 5, not an index. For example, with the guitar list
     * and selected 6, the Drop D row is marked.
     */
    public void show(View anchor, List<InstrumentDetail> details, int selected) {
        // A new adapter is made on each call, so it captures the current details and selected
        // values.
        BaseRecylerAdapter<InstrumentDetail> adapter = new BaseRecylerAdapter<InstrumentDetail>(context, details, R.layout.layout_instrument_detail_item) {
            @Override
            public void convert(MyRecylerViewHolder holder, int position) {
                InstrumentDetail detail = getItem(position);
                holder.setText(R.id.tv_name, detail.getName());
                holder.itemView.setSelected(detail.getId() == selected);
            }
        };
        adapter.setOnItemClickLitener((view, position, item) -> {
            // The popup is closed before the listener runs, so the listener can open another popup
            // or change the screen.
            dismiss();
            // The id is passed as the position, so the caller receives 6 for Drop D, not 2.
            listener.onSelect(item.getId(), item);
        });
        binding.rv.setAdapter(adapter);
        showAsDropDown(anchor);
    }
}
