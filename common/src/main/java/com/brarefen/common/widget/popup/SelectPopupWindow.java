/*
 * Each show call builds a fresh vertical column of text rows, one per SeTypeInfo, and shows that
 * column as the content of a white, wrap-sized popup. The chosen row is picked by comparing values
 * rather than object identity. Each row's click handler captures its own index and item, so the
 * listener receives the tapped view, its position in items and the item itself.
 */
package com.brarefen.common.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.entity.SeTypeInfo;
import com.xcdjl.wyyytyq.R;

import java.util.List;

/**
 * A list of choices under an anchor view, the current one in blue. A tapped choice closes the list
 * and goes to the listener.
 */
public class SelectPopupWindow extends PopupWindow {
    private final Context context;

    public SelectPopupWindow(Context context) {
        super(context);
        this.context = context;
        // Focusable, so the popup receives key input, Back included, while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View anchor, List<SeTypeInfo> items, SeTypeInfo selected,
                     BaseRecylerAdapter.OnItemClickListener<SeTypeInfo> listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // This is 12 dp converted to pixels. At density 3.0 it is 36 px, so each row gets 72 px of
        // padding left and right and 36 px top and bottom.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            SeTypeInfo item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.getName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            // A null selected leaves every row in the plain text colour. When selected is given,
            // its value must not be null, because equals is called on it.
            boolean chosen = selected != null && selected.getValue().equals(item.getValue());
            row.setTextColor(ContextCompat.getColor(context, chosen ? R.color.common_accent : R.color.common_text));
            // Copied into a new local for each pass of the loop, so that every click lambda
            // captures its own row's index.
            int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                listener.onItemClick(v, position, item);
            });
            list.addView(row);
        }
        // Replaces any rows left from an earlier show call.
        setContentView(list);
        showAsDropDown(anchor);
    }
}
