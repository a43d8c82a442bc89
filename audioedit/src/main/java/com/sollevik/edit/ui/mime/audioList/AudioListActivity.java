/*
 * Queries MediaStore audio on an io thread, drops files outside the duration bounds or no longer
 * on disk, and fills the list on the main thread. A warning shows when nothing is left. A row tap
 * selects that row's path through setPath and moves the mark. A row's play button goes through one
 * MediaPlayer, which is created lazily and tracked by the playing index. The video tab adds
 * VideoListFragment into fl_video. Confirming builds or looks up the chosen AudioInfo and returns
 * it.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.entity.AudioInfo;
import com.brarefen.common.utils.MediaUtils;
import com.sollevik.edit.ui.adapter.AudioListAdapder;
import com.xcdjl.wyyytyq.R;
import com.sollevik.edit.databinding.VbaActivityAudioListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The audio picker: lists the device's audio (between the optional "mintime" and "maxtime" extras,
 * in ms) and returns the chosen one as the "audio" extra. A row's play button plays its audio, a
 * second tap pauses it; leaving the picker stops it.
 */
public class AudioListActivity extends BaseActivity<VbaActivityAudioListBinding, BaseViewModel> {
    /**
     * Backs the adapter, and is also searched at confirm to find the full info for the selected
     * path.
     */
    private final List<AudioInfo> list = new ArrayList<>();
    private AudioListAdapder adapter;
    /**
     * A null path means nothing is selected yet, and confirming then only shows a toast.
     */
    private String path;
    private boolean isAudio;
    private MediaPlayer player;
    /**
     * The adapter position whose file is loaded in the player; -1 when none is loaded.
     */
    private int playing = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_list);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AudioListAdapder(mContext, list, R.layout.vba_item_audio);
        binding.recycler.setAdapter(adapter);
        showLoadingDialog();
        // The cursor query runs off the main thread. On an error the loading dialog simply hides,
        // so the list stays empty and the warning stays hidden.
        Observable.fromCallable(this::queryAudio).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(audios -> {
                    hideLoadingDialog();
                    list.addAll(audios);
                    adapter.addAllAndClear(list);
                    binding.tvWarn.setVisibility(audios.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                }, throwable -> hideLoadingDialog());
    }

    private List<AudioInfo> queryAudio() {
        List<AudioInfo> audios = new ArrayList<>();
        // Rows come newest-modified first. try-with-resources closes the cursor, and a null cursor
        // yields an empty list.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                File file = new File(url);
                // Both bounds are inclusive. With mintime 5000 and maxtime 60000, a 4999 ms file
                // is skipped while 5000 ms and 60000 ms files are kept. The defaults of 0 and
                // Integer.MAX_VALUE keep every duration up to Integer.MAX_VALUE.
                if (duration < getMinTime() || duration > getMaxTime() || !file.isFile()) {
                    continue;
                }
                AudioInfo info = new AudioInfo();
                info.setPath(url);
                info.setName(file.getName());
                info.setDuration(MediaUtils.formatDuration(duration));
                info.setLastModified(file.lastModified());
                // Takes the text after the last dot, lowercased, so "Song.MP3" gives "mp3". A name
                // without a dot makes lastIndexOf return -1, so the whole name is used.
                info.setFormat(file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase());
                audios.add(info);
            }
        }
        return audios;
    }

    @Override
    public void bindEvent() {
        // A row tap only selects the row; it does not play it. The full refresh redraws the mark
        // on every visible row.
        adapter.setOnItemClickLitener((view, position, data) -> {
            setPath(data.getPath(), true);
            adapter.setSe(position);
            adapter.notifyDataSetChanged();
        });
        adapter.setButtonClickListener((view, position, data) -> play(position, ((AudioInfo) data).getPath()));
    }

    /** Plays the row's audio; a second tap on the same row pauses or resumes it. */
    private void play(int position, String path) {
        // The player is created once and reused, being reset for each new row. When a file
        // finishes, the completion listener clears the playing mark.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(mp -> showPlaying(-1));
        }
        try {
            // A new row is loaded synchronously on the main thread and then started, since a fresh
            // player is not playing. A tap on the same row toggles pause and start. For example,
            // tapping row 2 loads and plays it; tapping row 2 again pauses it; tapping row 5 then
            // resets the player and plays row 5.
            if (position != playing) {
                player.reset();
                player.setDataSource(path);
                player.prepare();
                playing = position;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        } catch (Exception e) {
            // A failed load sets playing to -1, so the next tap on any row loads its file afresh.
            playing = -1;
        }
        // A row shows as playing only when it is the loaded one and the player is actually
        // running.
        showPlaying(playing == position && player.isPlaying() ? position : -1);
    }

    private void showPlaying(int position) {
        adapter.setPlaying(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases the player completely, so the next play creates a new one
        // and loads its file again.
        if (player != null) {
            player.release();
            player = null;
            playing = -1;
            showPlaying(-1);
        }
    }

    public long getMinTime() {
        // The extra is read as an int and widened to long; the query calls it once for each row.
        return getIntent().getIntExtra("mintime", 0);
    }

    public long getMaxTime() {
        return getIntent().getIntExtra("maxtime", Integer.MAX_VALUE);
    }

    /** Selects the file to return; isAudio is false for a video, whose path is returned as it is. */
    public void setPath(String path, boolean isAudio) {
        this.path = path;
        this.isAudio = isAudio;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_audio || id == R.id.tv_video) {
            binding.flVideo.setVisibility(id == R.id.tv_video ? View.VISIBLE : View.GONE);
            // findFragmentById stops repeated taps on the video tab from adding a second fragment.
            if (id == R.id.tv_video && getSupportFragmentManager().findFragmentById(R.id.fl_video) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_video, VideoListFragment.newInstance()).commit();
            }
        } else if (id == R.id.tv_sure) {
            AudioInfo chosen = null;
            // For a non-audio selection, the info is built from the file itself and its duration
            // is measured.
            if (path != null && !isAudio) {
                chosen = new AudioInfo();
                chosen.setPath(path);
                chosen.setName(new File(path).getName());
                chosen.setDuration(MediaUtils.formatDuration(MediaUtils.getMediaDuration(path)));
            }
            // A path that matches a listed audio replaces the built info with the full listed
            // entry. A null path never equals any entry, so chosen stays null.
            for (AudioInfo info : list) {
                if (info.getPath().equals(path)) {
                    chosen = info;
                }
            }
            if (chosen == null) {
                showToast(getString(R.string.i12_choose_first));
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("audio", chosen));
            finish();
        }
    }
}
