/*
 * Downloads a music file through the shared API service, saves the response body in the app's save
 * folder and reports the result to the view. The view's loading dialog is shown first, then the
 * request goes through doSubscribe. On success the body is streamed to disk. downMusicSuccess then
 * gets the saved path, or null on an I/O error, along with the caller's position.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.Context;

import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.exception.ApiException;
import com.brarefen.common.network.BaseObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownloadMusicPresenterImpl extends BasePresenter<DownloadMusicView> implements DownloadMusicPresenter {

    public DownloadMusicPresenterImpl(DownloadMusicView view) {
        super(view);
    }

    @Override
    public void downloadMusic(Context context, String url, String fileName, int position) {
        view.showLoadingDialog();
        doSubscribe(apiService.downloadFile(url), new BaseObserver<ResponseBody>() {
            @Override
            public void onFailure(ApiException error) {
                super.onFailure(error);
            }

            @Override
            public void onSuccess(ResponseBody response) {
                // The streams are declared outside the try so the finally block can close
                // whichever ones were opened, even when opening the output file fails.
                InputStream is = null;
                byte[] buf = new byte[8192];
                int len = 0;
                OutputStream os = null;
                try {
                    String path = FileUtils.getSavePath(context) + "/" + fileName;
                    // A name that is already taken gets a timestamp before its extension, so an
                    // existing file is never overwritten and the new one keeps its audio extension.
                    if(FileUtils.isPathExist(path)){
                        // For "song.mp3" dot is 4, so the name becomes "song" plus the timestamp
                        // plus ".mp3"; a name with no dot uses its full length, and the timestamp
                        // is simply appended.
                        int dot = fileName.lastIndexOf('.');
                        if (dot < 0) dot = fileName.length();
                        path = FileUtils.getSavePath(context) + "/" +fileName.substring(0, dot)+ VTBTimeUtils.currentDateParserLong() + fileName.substring(dot);
                    }
                    File file = new File(path);
                    is = response.byteStream();
                    os = new FileOutputStream(file);
                    // Copies in chunks of up to 8192 bytes until read returns -1, writing only the
                    // len bytes actually read.
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                    os.flush();
                    // The position is returned unchanged so the view can tell which row finished.
                    view.downMusicSuccess(file.getPath(),position);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A null path tells the view the download failed.
                    view.downMusicSuccess(null,position);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (os != null)
                            os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.downMusicSuccess(null,position);
                    }

                }
            }
        });
    }

}
