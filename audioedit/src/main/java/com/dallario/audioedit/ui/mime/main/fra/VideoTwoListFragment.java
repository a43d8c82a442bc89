/*
 * Lists the device's videos and turns a chosen one into a WAV file for editing. On every resume
 * with read permission, showList queries MediaStore on an IO thread, keeps files in the allowed
 * duration range that exist on disk, sorts them newest first and fills the adapter on the main
 * thread. A row tap plays the video; the row's more button records that row and opens
 * MoreOptionsDialog, whose delete, rename and edit callbacks act on the recorded row. An edit
 * choice runs FFmpeg to extract the audio, then opens the cropping, splicing or blend screen with
 * the result.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.databinding.VbaFraListAudioBinding;
import com.sollevik.edit.entitys.VideoListEntity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.ui.mime.video.VideoShowActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.MoreOptionsDialog;
import com.sollevik.edit.widget.view.GridSpacesItemDecoration;
import com.dallario.audioedit.ui.adapter.VideoTwoListAdapder;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.MediaUtils;
import com.brarefen.common.utils.PermissionHelper;
import com.brarefen.common.utils.ToastUtils2;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoTwoListFragment extends BaseFragment<VbaFraListAudioBinding, BaseViewModel> implements MoreOptionsDialog.MoreOptionsListener {

    /**
     * Rows shown by the adapter; showList refills it in place and onDelete removes from it.
     */
    private List<VideoListEntity> list;
    private VideoTwoListAdapder adapter;
    /**
     * Position and entity of the row whose more button was tapped last; the dialog callbacks read
     * both, so they must be set before the dialog opens.
     */
    private int currentPosition;
    private VideoListEntity currentEntity;
    /** The list queries still running; cleared when the view is destroyed. */
    private final CompositeDisposable listQueries = new CompositeDisposable();

    public static VideoTwoListFragment newInstance() {
        return new VideoTwoListFragment();
    }


    @Override
    public void bindEvent() {

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoListEntity video) {
                VideoShowActivity.startActivity(mContext, video.getUrl(), "");
            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.OnItemClickListener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoListEntity data) {
                // Only the iv_se button of a row opens the options dialog; taps on other buttons
                // are ignored.
                if (view.getId() == R.id.iv_se) {
                    currentPosition = position;
                    showMoreDialog(data.getUrl(), data);
                }
            }
        });

    }

    @Override
    public void initView() {
        // The list is created before the adapter, which is built around this same list object.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        adapter = new VideoTwoListAdapder(mContext, list, R.layout.vba_item_video);
        binding.recycler.setAdapter(adapter);
    }


    private void showList() {
        // The dialog is hidden by the success or the error consumer, or by onDestroyView if the
        // query is dropped first.
        showLoadingDialog();
        listQueries.add(Observable.create(new ObservableOnSubscribe<List<VideoListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<VideoListEntity>> emitter) throws Exception {
                List<VideoListEntity> videoList = new ArrayList<>();
                ContentResolver contentResolver = mContext.getContentResolver();
                // Null projection and selection query every column of every external video; the
                // cursor is closed on every path when the try ends.
                try (Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
                    // A null or empty cursor skips the loop and emits an empty list, which then
                    // shows the warning text.
                    if (cursor != null && cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {

                                // MediaStore durations are in milliseconds; a stored 0 falls back
                                // to reading the duration from the file itself.
                                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                if (duration == 0) {
                                    duration = MediaUtils.getMediaDuration(path);
                                }
                                // only videos between 2 seconds and 1 hour are listed
                                if (duration >= 2000 && duration <= 3600000) {
                                    // Size comes from MediaStore, while title and modified time
                                    // come from the file on disk.
                                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                                    File file = new File(path);
                                    String name = file.getName();
                                    VideoListEntity entity = new VideoListEntity();
                                    entity.setLastModified(file.lastModified());
                                    entity.setUrl(path);
                                    entity.setTitle(MediaUtils.getFileTitle(name));
                                    entity.setDuration(MediaUtils.formatDuration(duration));
                                    entity.setSize(size);
                                    // The file must exist and be a regular file; rows whose path
                                    // is gone from disk are dropped even though their entity was
                                    // built.
                                    if (file.exists() && file.isFile())
                                        videoList.add(entity);
                                }
                                cursor.moveToNext();
                            }

                        }
                    }
                } catch (Exception e) {
                    // A failure part way through still emits the videos collected so far, sorted
                    // as below.
                    e.printStackTrace();
                }
                // Sorts by last-modified time, newest first: a file modified at 200 comes before
                // one at 100; equal times return 0 and Collections.sort is stable, so they keep
                // cursor order.
                Collections.sort(videoList, new Comparator<VideoListEntity>() {

                    @Override
                    public int compare(VideoListEntity o1, VideoListEntity o2) {
                        if (o1.getLastModified() > o2.getLastModified()) {
                            return -1;
                        } else if (o1.getLastModified() == o2.getLastModified()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });

                // Only onNext is emitted, never onComplete; each onResume starts a new query, and
                // onDestroyView disposes those still running.
                emitter.onNext(videoList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoListEntity>>() {
                    @Override
                    public void accept(List<VideoListEntity> videos) throws Exception {
                        hideLoadingDialog();
                        // Refilled in place because onDelete and the recorded row positions index
                        // this same list.
                        list.clear();
                        list.addAll(videos);
                        adapter.addAllAndClear(list);
                        // An empty result shows the warning; INVISIBLE rather than GONE keeps its
                        // layout space when rows exist.
                        if (list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                        // On error only the dialog is hidden; the previous rows stay on screen.
                        hideLoadingDialog();
                    }
                }));
    }

    private void showMoreDialog(String path, VideoListEntity entity) {
        // Stores the entity for onReanem; currentPosition has been set by the caller just before.
        currentEntity = entity;
        new MoreOptionsDialog(requireContext(), path, this).show();
    }

    private void getAudio(String type, String path) {
        showLoadingDialog();
        FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                String name = "音频提取_" + VTBTimeUtils.currentDateParserLong();
                String savePath = FileUtils.getSavePath(mContext) + File.separator + name + ".wav";
                // FFmpeg decodes the input and writes 16-bit little-endian PCM, one channel at
                // 16000 Hz; the last -f option, wav, sets the container.
                String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", path, savePath);
                try {
                    // executeSync blocks this IO thread until FFmpeg finishes, so onNext below
                    // runs only after the run ends; the listener only logs progress.
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtils.debug("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }
                    });
                } catch (Exception e) {
                    // A failed run (e.g. a video without sound) leaves no file; the check below shows it.
                    e.printStackTrace();
                }
                // The path is emitted whether or not FFmpeg succeeded; the consumer decides
                // success by checking that the file exists.
                emitter.onNext(savePath);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String savePath) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(savePath) && new File(savePath).exists()) {
                            // The new file is registered with the gallery before the next screen
                            // opens.
                            VTBStringUtils.updateGallery(mContext, savePath);
                            Bundle bundle = new Bundle();
                            bundle.putString("path", savePath);
                            // The bundle carries the WAV path and its formatted length, read from
                            // the written file.
                            bundle.putString("duration", MediaUtils.formatDuration(VTBStringUtils.getLocalVideoDuration(savePath)));
                            // Each edit type opens its own screen; any other type saves the file
                            // but opens nothing.
                            if (type.equals("type_cropping")) {
                                skipAct(CroppingActivity.class, bundle);
                            } else if (type.equals("type_splicing")) {
                                skipAct(SplicingActivity.class, bundle);
                            } else if (type.equals("type_blend")) {
                                skipAct(BlendActivity.class, bundle);
                            }
                        } else {
                            // Shown when no file exists at the path, which covers an FFmpeg run
                            // that failed.
                            ToastUtils2.show(getString(R.string.toast_warn_error_save_03));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A step that throws (e.g. no save folder) shows the same failure.
                        hideLoadingDialog();
                        ToastUtils2.show(getString(R.string.toast_warn_error_save_03));
                    }
                });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without read permission no query runs and the list stays as it was; with it, every
        // resume reloads.
        if(PermissionHelper.hasPermission(mContext,Manifest.permission.READ_EXTERNAL_STORAGE)) showList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A query still running is dropped with its loading dialog; the next resume loads again.
        listQueries.clear();
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void onDelete(String path) {
        // Removes the row recorded when the dialog opened; the path argument is not used, so the
        // position must still point at that row.
        list.remove(currentPosition);
        adapter.addAllAndClear(list);
    }

    @Override
    public void onReanem(String oldPath, String newPath) {
        // The new path is stored as the URL and its last path part as the title.
        currentEntity.setUrl(newPath);
        currentEntity.setTitle(new File(newPath).getName());
        VTBStringUtils.updateGallery(requireContext(), newPath);
        // Only the recorded row is redrawn; its entity object was changed in place above.
        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onVideoClick(View view, String type, String path) {
        // All three edit types lead to the same extraction, and getAudio branches on type only
        // after the file is written; other types do nothing.
        if (type.equals("type_cropping")) {
            getAudio(type, path);
        } else if (type.equals("type_splicing")) {
            getAudio(type, path);
        } else if (type.equals("type_blend")) {
            getAudio(type, path);
        }
    }
}
