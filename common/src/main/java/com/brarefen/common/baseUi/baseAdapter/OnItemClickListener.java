package com.brarefen.common.baseUi.baseAdapter;

import android.view.View;

/**
 * The host of a list: an adapter that is given one hands it taps, with the row's position and item.
 */
public interface OnItemClickListener {
    /**
     * Receivers must cast type to the item class of the adapter that calls them.
     */
    void baseOnClick(View view, int position, Object type);
}
