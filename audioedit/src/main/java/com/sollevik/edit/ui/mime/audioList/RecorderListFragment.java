/*
 * The "type" argument chooses which records are read. onStart reloads them each time the fragment
 * becomes visible, so outputs saved in a tool appear on return. Rows and play buttons share one
 * lazily created MediaPlayer, tracked by the playing index and the adapter's mark. The options and
 * rename dialogs report back through the MoreOptionsListener callbacks. Each callback finds the
 * record by its path, updates the database and reloads the list. onPause pauses the player and
 * onDestroy releases it.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.xcdjl.wyyytyq.R;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.databinding.VbaFraListAudioBinding;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.ui.adapter.AudioListTwoAdapder;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.widget.dialog.MoreOptionsDialog;
import com.sollevik.edit.widget.dialog.RenameDialog;

import java.io.File;
import java.util.List;

/**
 * Lists the saved outputs of one tool type, newest first; tapping a row or its play button plays its
 * file, tapping it again pauses it. The more button opens the file's options, the edit button renames it.
 */
public class RecorderListFragment extends BaseFragment<VbaFraListAudioBinding, BaseViewModel>
        implements MoreOptionsDialog.MoreOptionsListener {
    private AudioListTwoAdapder adapter;
    private List<RecordEntity> records;
    private MediaPlayer mediaPlayer;
    private int playing = -1;

    /**
     * Keeping the type in the arguments means the Fragment framework restores it when it recreates
     * the fragment.
     */
    public static RecorderListFragment newInstance(String type) {
        RecorderListFragment fragment = new RecorderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    @Override
    public void initView() {
        // Starts with no data; load fills the list each time the fragment becomes visible.
        adapter = new AudioListTwoAdapder(mContext, null, R.layout.vba_item_audio2, 1);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, data) -> play(position, data.getPath()));
        // The button is told apart by its view id: more opens the options, edit opens rename, and
        // any other button plays the row.
        adapter.setButtonClickListener((view, position, data) -> {
            String path = ((RecordEntity) data).getPath();
            if (view.getId() == R.id.iv_more) {
                new MoreOptionsDialog(mContext, path, this).show();
            } else if (view.getId() == R.id.iv_edit) {
                new RenameDialog(mContext, path, this).show();
            } else {
                play(position, path);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        load();
    }

    /** Reads the records anew; the rows move, so no row counts as the playing one any more. */
    private void load() {
        // Runs on the main thread, which DatabaseManager allows for its queries.
        records = DatabaseManager.getInstance(mContext).getRecordDao().queryByType(getArguments().getString("type"));
        adapter.addAllAndClear(records);
        binding.tvWarn.setVisibility(records.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        playing = -1;
        // Clearing the mark together with playing means that the next tap, even on the same row,
        // loads that row's file again.
        adapter.setSe(-1);
    }

    /**
     * A linear search over the records last loaded. It returns null when no record has the path,
     * so the callbacks that use it expect the path to belong to a listed record.
     */
    private RecordEntity find(String path) {
        for (RecordEntity record : records) {
            if (record.getPath().equals(path)) {
                return record;
            }
        }
        return null;
    }

    /** The dialog deleted the file: its record goes too. */
    @Override
    public void onDelete(String path) {
        DatabaseManager.getInstance(mContext).getRecordDao().delete(find(path));
        load();
    }

    @Override
    public void onReanem(String oldPath, String newPath) {
        RecordEntity record = find(oldPath);
        // The record keeps its id; its name becomes the new file's name, so /x/b.mp3 gives b.mp3.
        record.setPath(newPath);
        record.setName(new File(newPath).getName());
        DatabaseManager.getInstance(mContext).getRecordDao().insert(record);
        load();
    }

    /** Opens the tool of the type with the file, as the home's tools do. */
    @Override
    public void onVideoClick(View view, String type, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        // Passes the record's stored duration text, which tool screens read as the "duration"
        // extra.
        bundle.putString("duration", find(path).getDuration());
        if (type.equals("type_cropping")) {
            skipAct(CroppingActivity.class, bundle);
        } else if (type.equals("type_splicing")) {
            skipAct(SplicingActivity.class, bundle);
        } else if (type.equals("type_blend")) {
            skipAct(BlendActivity.class, bundle);
        }
    }

    private void play(int position, String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // On the row already loaded, the tap toggles pause and start and leaves the mark where it
        // is.
        if (position == playing) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            return;
        }
        // Another row is loaded synchronously and started. If that fails, only the stack trace is
        // printed and playing keeps its old value.
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            playing = position;
            adapter.setSe(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is only paused here, not released, but the load in onStart resets playing, so
        // the next tap loads its file again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
