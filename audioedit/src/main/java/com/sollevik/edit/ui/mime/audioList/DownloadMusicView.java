/*
 * View callback that receives a downloaded file's local path and row position.
 */
package com.sollevik.edit.ui.mime.audioList;

import com.brarefen.common.base.BaseView;

public interface DownloadMusicView extends BaseView {

    void downMusicSuccess(String localPath, int position);
}
