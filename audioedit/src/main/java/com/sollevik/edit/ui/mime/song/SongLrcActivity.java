/*
 * Looks up one song in the local database by the "songId" extra and shows its title and lyrics,
 * with a back button.
 */
package com.sollevik.edit.ui.mime.song;

import android.os.Bundle;
import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.databinding.VbaActivitySongLrcBinding;
import com.sollevik.edit.entitys.SongEntity;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;

/**
 * The title and lyrics of the song whose id is the "songId" extra; an unknown id closes the screen.
 */
public class SongLrcActivity extends BaseActivity<VbaActivitySongLrcBinding, BaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_song_lrc);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this);
        // If the extra is missing, the lookup uses id 0.
        SongEntity song = DatabaseManager.getInstance(mContext).getSongDao().getById(getIntent().getIntExtra("songId", 0));
        if (song == null) {
            // The return right after finish() keeps the null song from being used below.
            finish();
            return;
        }
        binding.tvTitle.setText(song.getTitle());
        binding.tvLrc.setText(song.getLrc());
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
