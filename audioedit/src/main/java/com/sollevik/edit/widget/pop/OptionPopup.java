package com.sollevik.edit.widget.pop;

import android.content.Context;

import com.brarefen.common.widget.popup.SelectPopupWindow;

/** The list of values for one extraction option (sample rate, bit rate, format), under its row. */
public class OptionPopup extends SelectPopupWindow {
    /**
     * Adds nothing to SelectPopupWindow; the values come from whoever shows it.
     */
    public OptionPopup(Context context) {
        super(context);
    }
}
