/*
 * View callbacks that receive the category names and song lists loaded by the song-list presenter.
 */
package com.sollevik.edit.ui.mime.audioList;

import com.sollevik.edit.entitys.SongEntity;
import com.brarefen.common.base.BaseView;

import java.util.List;

public interface SongListView extends BaseView {

    void getMenuSuccess(List<String> queryMenu);

    void searchSongSuccess(List<SongEntity> querySong);

    void getRecommendSongSuccess(List<SongEntity> querySong);

    void getSongListSuccess(List<SongEntity> loadSongList);
}
