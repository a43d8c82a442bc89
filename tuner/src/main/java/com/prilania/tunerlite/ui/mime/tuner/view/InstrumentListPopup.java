/*
 * A drop-down with four fixed instrument rows. The order of the items list gives each row its
 * 1-based number, and that number is used both to mark the current instrument in show and to
 * report a pick.
 */
package com.prilania.tunerlite.ui.mime.tuner.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilania.tunerlite.databinding.LayoutInstrumentListBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Drop-down list of the instruments; reports the picked one as its 1-based position (1 guitar,
 * 2 ukulele, 3 bass, 4 violin) with its shown name.
 */
public class InstrumentListPopup extends PopupWindow {

    public interface OnInstrumentSelectListener {
        void onSelect(int position, String instrumentName);
    }

    private final List<TextView> items;

    public InstrumentListPopup(Context context, OnInstrumentSelectListener listener) {
        super(context);
        LayoutInstrumentListBinding binding = LayoutInstrumentListBinding.inflate(LayoutInflater.from(context));
        // This order sets the numbers: guitar is index 0 and reports 1, violin is index 3 and
        // reports 4.
        items = Arrays.asList(binding.tvGuitar, binding.tvUkulele, binding.tvBass, binding.tvViolin);
        binding.setOnClickListener(v -> {
            dismiss();
            // indexOf plus one turns a tapped row into its number. A view that is not one of the
            // four rows would give -1 + 1 = 0.
            listener.onSelect(items.indexOf(v) + 1, ((TextView) v).getText().toString());
        });
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * selectedPosition is 1-based. A value outside 1 to 4 leaves every row unmarked.
     */
    public void show(View anchor, int selectedPosition) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i + 1 == selectedPosition);
        }
        showAsDropDown(anchor);
    }
}
