/*
 * Presenter calls for reading song categories and song lists from the local song database.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.Context;

import com.brarefen.common.base.BaseViewModel;

public interface SongListPresenter extends BaseViewModel {
    void loadMenu(Context context);

    void searchSong(Context context, String title);

    void loadRecommendSong(Context context, int count);

    void loadSongList(Context context, String category);

}
