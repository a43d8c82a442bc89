/*
 * Declares the presenter call that downloads a music file for a given list position.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.Context;

import com.brarefen.common.base.BaseViewModel;

public interface DownloadMusicPresenter extends BaseViewModel {
    void downloadMusic(Context context, String url, String title, int position);
}
