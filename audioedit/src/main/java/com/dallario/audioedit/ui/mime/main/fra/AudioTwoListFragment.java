/*
 * Lists the device's audio files from the shared media store in a vertical list with the newest
 * file first, and lets the user play, rename, delete or open each one. On each resume with
 * storage-read permission, showList queries MediaStore on an io thread. It keeps rows whose path
 * ends in one of five extensions and whose length is 2 seconds to one hour, sorts them by file
 * modification time and gives the result to the adapter on the main thread. The more-options
 * dialog calls back into onDelete and onReanem, which act on the row recorded when its more button
 * was tapped. Running queries are held in listQueries and dropped in onDestroyView.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.sollevik.edit.databinding.VbaFraListAudioBinding;
import com.sollevik.edit.ui.mime.banzou.AudioShowActivity;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.widget.dialog.MoreOptionsDialog;
import com.sollevik.edit.widget.dialog.RenameDialog;
import com.sollevik.edit.widget.view.GridSpacesItemDecoration;
import com.dallario.audioedit.ui.adapter.AudioTwoListAdapder;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.entity.AudioInfo;
import com.brarefen.common.utils.MediaUtils;
import com.brarefen.common.utils.PermissionHelper;
import com.xcdjl.wyyytyq.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AudioTwoListFragment extends BaseFragment<VbaFraListAudioBinding, BaseViewModel> implements MoreOptionsDialog.MoreOptionsListener {
    /**
     * The fragment's own copy of the rows shown. showList replaces its contents and onDelete
     * removes from it, and both then push the whole list into the adapter with addAllAndClear.
     */
    private List<AudioInfo> list;
    private AudioTwoListAdapder adapter;

    /**
     * Row index of the last item whose more button was tapped, and -1 until then. onDelete and
     * onReanem read it, so they act on the row chosen when the dialog was opened.
     */
    private int currentPosition = -1;
    /** The list queries still running; cleared when the view is destroyed. */
    private final CompositeDisposable listQueries = new CompositeDisposable();

    public static AudioTwoListFragment newInstance() {
        return new AudioTwoListFragment();
    }


    /**
     * Entity of that same row, set in showMoreDialog. onReanem changes its path and name in place,
     * so the row shows the rename without a new query.
     */
    private AudioInfo currentEntity;

    /**
     * Only opens the rename dialog for the file at the path; the entity is not used and the row is
     * not updated here (the list is read again on the next resume).
     */
    private void showEditDialog(String path, AudioInfo entity) {
        new RenameDialog(requireContext(), path).show();
    }

    /**
     * Shows the loading dialog before starting the query; both the success and the error consumer
     * hide it again.
     */
    private void showList() {
        showLoadingDialog();
        listQueries.add(Observable.create(new ObservableOnSubscribe<List<AudioInfo>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<AudioInfo>> emitter) throws Exception {
                List<AudioInfo> audios = new ArrayList<>();
                // A null projection and a null selection return every column of every audio row,
                // ordered by TITLE_KEY. The sort below then replaces that order.
                try (Cursor cursor = mContext.getContentResolver()
                            .query(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, //媒体类型，视频、图片、音频
                                    null,
                                    null,
                                    null,
                                    MediaStore.Audio.Media.TITLE_KEY
                            )) {
                    // A null or empty cursor yields an empty list, which shows the warning text.
                    // The cursor is closed on every path when the try ends.
                    if (cursor != null && cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                                // "0" marks an unsupported extension. The check uses
                                // case-sensitive endsWith, so "song.MP3" keeps "0" and is skipped.
                                String type = "0";
                                if (path.endsWith(".mp3"))
                                    type = "mp3";
                                else if (path.endsWith(".wav")) {
                                    type = "wav";
                                } else if (path.endsWith(".m4a")) {
                                    type = "m4a";
                                } else if (path.endsWith(".ogg")) {
                                    type = "ogg";
                                } else if (path.endsWith(".aac")) {
                                    type = "aac";
                                }
                                // the stored duration may be missing; read it from the file only for filtering
                                long realDuration = duration;
                                if (duration == 0)
                                    realDuration = MediaUtils.getMediaDuration(path);
                                // Each skip moves the cursor before continue; without moveToNext
                                // the loop would read the same row forever.
                                if (type.equals("0")) {
                                    cursor.moveToNext();
                                    continue;
                                }

                                // Keeps lengths from 2000 ms to 3,600,000 ms inclusive. For
                                // example, a 1500 ms clip or a 3,600,001 ms recording is skipped.
                                if (realDuration < 2 * 1000 || realDuration > 60 * 60 * 1000) {
                                    cursor.moveToNext();
                                    continue;
                                }

                                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)); //获取id
                                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));//歌唱家
                                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));    //歌曲名
                                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));  //音乐大小


                                File file = new File(path);


                                String allName = file.getName();//文件全名
                                // The shown name comes from the file name passed through
                                // formatText, not from the TITLE column.
                                String name = MediaUtils.formatText(allName);

                                AudioInfo audioEntity = new AudioInfo();
                                // The modification time is read from the file, not from the media
                                // store, and it alone drives the sort below.
                                audioEntity.setLastModified(file.lastModified());
                                audioEntity.setId(id);
                                audioEntity.setPath(path);
                                audioEntity.setName(name);
                                // The displayed duration is realDuration, so a row kept because
                                // of the probed length shows that length.
                                audioEntity.setDuration(MediaUtils.formatDuration(realDuration));
                                if (artist == null) artist = "";
                                else
                                    artist = MediaUtils.formatText(artist);
                                audioEntity.setArtist(artist);
                                audioEntity.setSize(size);
                                audioEntity.setFormat(type);
                                // A row whose path no longer exists, or points to a directory, is
                                // dropped even though the store still lists it.
                                if (file.exists() && file.isFile()) {
                                    audios.add(audioEntity);
                                }
                                cursor.moveToNext();
                            }
                        }
                    }

                } catch (Exception e) {
                    // An exception while reading rows stops the loop, but the rows collected so
                    // far are still sorted and emitted.
                    e.printStackTrace();
                }
                // Sorts newest first because a larger lastModified returns -1. For example, times
                // 200, 100 and 300 come out as 300, 200, 100.
                Collections.sort(audios, new Comparator<AudioInfo>() {
                    @Override
                    public int compare(AudioInfo o1, AudioInfo o2) {
                        if (o1.getLastModified() > o2.getLastModified()) {
                            return -1;
                        } else if (o1.getLastModified() == o2.getLastModified()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                // Only onNext is emitted and onComplete is never called; onDestroyView disposes
                // the subscriptions still running.
                emitter.onNext(audios);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioInfo>>() {
                               @Override
                               public void accept(List<AudioInfo> audioEntities) throws Exception {
                                   hideLoadingDialog();
                                   // list is the object handed to the adapter in initView, so it
                                   // is cleared and refilled rather than replaced.
                                   list.clear();
                                   list.addAll(audioEntities);
                                   adapter.addAllAndClear(list);
                                   // The warning is shown only for an empty result. INVISIBLE
                                   // keeps the view's space in the layout.
                                   if (list.size() == 0) {
                                       binding.tvWarn.setVisibility(View.VISIBLE);
                                   } else {
                                       binding.tvWarn.setVisibility(View.INVISIBLE);
                                   }
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // On error only the dialog is hidden, and the list keeps its
                                // previous rows.
                                hideLoadingDialog();
                            }
                        }));
    }

    @Override
    public void bindEvent() {
        // Tapping a row opens AudioShowActivity with false as the last argument, and the image
        // button opens it with true.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AudioInfo>() {

            @Override
            public void onItemClick(View view, int position, AudioInfo item) {
                AudioShowActivity.start(requireContext(), item.getPath(), false);
            }
        });

        adapter.setButtonClickListener(new BaseRecylerAdapter.OnItemClickListener<AudioInfo>() {

            @Override
            public void onItemClick(View view, int position, AudioInfo item) {
                // Only the more button records currentPosition, because only its dialog calls back
                // into onDelete and onReanem.
                if (view.getId() == R.id.iv_more) {
                    currentPosition = position;
                    showMoreDialog(item.getPath(), item);
                } else if (view.getId() == R.id.iv_edit) {
                    showEditDialog(item.getPath(), item);
                } else if (view.getId() == R.id.iv_image) {
                    AudioShowActivity.start(requireContext(), item.getPath(), true);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    @Override
    public void initView() {
        // The list must exist before the adapter that receives it and before onResume calls
        // showList.
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);

        // Single-column spacing of 10 dp converted to pixels.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(10), false));

        adapter = new AudioTwoListAdapder(mContext, list, R.layout.vba_item_audio2);
        binding.recycler.setAdapter(adapter);


    }

    private void showMoreDialog(String path, AudioInfo entity) {
        this.currentEntity = entity;
        new MoreOptionsDialog(requireContext(), path, this).show();
    }

    @Override
    public void onDelete(String path) {
        // Removes by the stored index, not by the path passed in, and then reloads the whole
        // adapter from list.
        list.remove(currentPosition);
        adapter.addAllAndClear(list);
    }


    @Override
    public void onReanem(String oldPath, String newPath) {
        // Updates the stored entity in place, passes the new path to updateGallery and redraws
        // only that row.
        currentEntity.setPath(newPath);
        currentEntity.setName(new File(newPath).getName());
        VTBStringUtils.updateGallery(requireContext(), newPath);

        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onVideoClick(View view, String type, String path) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A query still running is dropped with its loading dialog; the next resume loads again.
        listQueries.clear();
        hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without read permission nothing is queried and the list stays as it was; no permission
        // is requested here.
        if (PermissionHelper.hasPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE")) {
            showList();
        }
    }
}
