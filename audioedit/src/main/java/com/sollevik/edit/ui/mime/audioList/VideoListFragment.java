/*
 * Lists device videos from the media store whose duration lies within the host AudioListActivity's
 * minimum and maximum, newest first, and lets the user pick one. initView creates the list and
 * adapter and then calls showList. showList queries on an io thread and fills the shared list on
 * the main thread. Tapping a row passes that video's path back to the activity and marks the row
 * in the adapter.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaFraListAudioBinding;
import com.sollevik.edit.entitys.VideoListEntity;
import com.sollevik.edit.ui.adapter.VideoListAdapder;
import com.sollevik.edit.widget.view.GridSpacesItemDecoration;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.utils.MediaUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoListFragment extends BaseFragment<VbaFraListAudioBinding, BaseViewModel> {
    /**
     * The list the adapter was built with; showList appends each loaded batch to it.
     */
    private List<VideoListEntity> list;
    private VideoListAdapder adapter;

    /**
     * Shows the loading dialog and hides it in both the success and the error consumer, so it
     * never stays up after the query ends.
     */
    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<VideoListEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<VideoListEntity>> emitter) throws Exception {
                List<VideoListEntity> videos = new ArrayList<>();
                // The cursor is closed however the block ends: empty, finished or thrown.
                try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            null,
                            null,
                            null,
                            null)) {
                    // A missing or empty cursor emits an empty list, which makes the warning text
                    // visible.
                    if (cursor == null || cursor.getCount() <= 0) {
                        emitter.onNext(videos);
                        return;
                    }
                    // The host must be an AudioListActivity; its min and max durations bound which
                    // videos are listed.
                    long minTime = ((AudioListActivity) mContext).getMinTime();
                    long maxTime = ((AudioListActivity) mContext).getMaxTime();
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                            // fall back to reading the duration from the file when the media store has none
                            long realDuration = duration == 0 ? MediaUtils.getMediaDuration(url) : duration;
                            // Both bounds are inclusive: with minTime 1000 and maxTime 60000, a
                            // video of 500 is skipped and one of 60000 is kept.
                            if (realDuration < minTime || realDuration > maxTime) {
                                // The cursor has to be advanced before continue, or the loop would
                                // read the same row forever.
                                cursor.moveToNext();
                                continue;
                            }
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                            File file = new File(url);
                            String name = file.getName();
                            VideoListEntity entity = new VideoListEntity();
                            // The file's modification time is kept only for the newest-first sort
                            // below.
                            entity.setLastModified(file.lastModified());
                            entity.setUrl(url);
                            entity.setTitle(MediaUtils.getFileTitle(name));
                            entity.setDuration(MediaUtils.formatDuration(realDuration));
                            entity.setSize(size);
                            // Rows whose path no longer points to a regular file are dropped, so
                            // stale media store entries are not listed.
                            if (file.exists() && file.isFile()) {
                                videos.add(entity);
                            }
                            cursor.moveToNext();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //根据时间降序排列
                Collections.sort(videos, new Comparator<VideoListEntity>() {
                    @Override
                    public int compare(VideoListEntity t0, VideoListEntity t1) {
                        // A larger lastModified sorts first: with times 200 and 100, compare
                        // returns -1 and the file with 200 comes first.
                        return t0.getLastModified() > t1.getLastModified() ? -1 : (t0.getLastModified() == t1.getLastModified() ? 0 : 1);
                    }
                });
                emitter.onNext(videos);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<VideoListEntity>>() {
                    @Override
                    public void accept(List<VideoListEntity> videos) throws Exception {
                        hideLoadingDialog();
                        // Results are appended to the shared list, which the adapter then receives
                        // in full.
                        list.addAll(videos);
                        adapter.addAllAndClear(list);
                        // The warning is shown only when the list is empty; INVISIBLE keeps its
                        // space in the layout when it is hidden.
                        if (list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // An error only hides the dialog; the list and warning keep their previous
                        // state.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoListEntity data) {
                ((AudioListActivity) mContext).setPath(data.getUrl(),false);
                // setSe gets the tapped position, and notifyDataSetChanged redraws all rows so the
                // previous mark is cleared too.
                adapter.setSe(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<VideoListEntity>() {
            @Override
            public void onButtonClick(View view, int position, VideoListEntity data) {
                switch (view.getId()) {

                }
            }
        });
    }

    @Override
    public void initView() {
        // The list must exist before the adapter is built on it, and the adapter must exist before
        // showList, whose success consumer uses both.
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // One column with 14dp spacing, turned into pixels for this device.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        adapter = new VideoListAdapder(mContext, list, R.layout.vba_item_video);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    /**
     * Creates the fragment with no arguments; its data comes from the media store and from the
     * host activity.
     */
    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }
}
