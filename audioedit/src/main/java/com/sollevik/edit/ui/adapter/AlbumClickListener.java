package com.sollevik.edit.ui.adapter;

import android.view.View;

/**
 * A tap on an album track row.
 */
public interface AlbumClickListener<T> {
    /**
     * position is the row's adapter index and data is that row's item.
     */
    void onItemClick(View view, int position, T data);
}
