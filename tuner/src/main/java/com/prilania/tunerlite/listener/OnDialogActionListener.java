package com.prilania.tunerlite.listener;

import android.view.View;

/**
 * A button of a dialog was tapped.
 */
public interface OnDialogActionListener {
    /**
     * The meaning of index and bundle depends on the dialog that calls this.
     */
    void onDialogAction(View view, int index, Object bundle);
}
