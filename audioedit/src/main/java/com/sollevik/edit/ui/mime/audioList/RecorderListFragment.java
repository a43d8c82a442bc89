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

import java.util.List;

/**
 * Lists the saved outputs of one tool type, newest first; tapping a row plays its file, tapping it
 * again pauses it.
 */
public class RecorderListFragment extends BaseFragment<VbaFraListAudioBinding, BaseViewModel> {
    private AudioListTwoAdapder adapter;
    private MediaPlayer mediaPlayer;
    private int playing = -1;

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
        adapter = new AudioListTwoAdapder(mContext, null, R.layout.vba_item_audio2, 0);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, position, data) -> play(position, data.getPath()));
        adapter.setButtonClickListener((view, position, data) -> play(position, ((RecordEntity) data).getPath()));
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        List<RecordEntity> list = DatabaseManager.getInstance(mContext).getRecordDao().queryByType(getArguments().getString("type"));
        adapter.addAllAndClear(list);
        binding.tvWarn.setVisibility(list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    private void play(int position, String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (position == playing) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            return;
        }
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
