/*
 * Shows the audio file named by the "path" extra with its name and the "duration" extra, plays and
 * pauses it through a MediaPlayerUtil, and opens the cropping, splicing or mixing screen with the
 * same extras. The player is created on the first play tap, toggled on later taps and released
 * when the screen is destroyed.
 */
package com.sollevik.edit.ui.mime.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.sollevik.edit.databinding.VbaActivityAudioEditBinding;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.xcdjl.wyyytyq.R;

import java.io.File;

/**
 * Audio editing: shows the "path" audio with a play button and hands it, with its "duration", to
 * the cropping, splicing or mixing tool.
 */
public class AudioEditActivity extends BaseActivity<VbaActivityAudioEditBinding, BaseViewModel> {
    private MediaPlayerUtil playerUtil;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_edit);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this);
        // No error listener is passed, so a file that fails to open is not reported back to this
        // screen.
        playerUtil = new MediaPlayerUtil(null);
        path = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(path).getName());
        binding.tvDuration.setText(getIntent().getStringExtra("duration"));
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play) {
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
            } else if (playerUtil.isPlayerNull()) {
                playerUtil.startMusic(path, mp -> playerUtil.rePlayMusic(),
                        mp -> binding.ivPlay.setImageResource(R.mipmap.vba_ic_play));
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
            } else {
                playerUtil.rePlayMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
            }
        } else if (id == R.id.tv_cropping || id == R.id.tv_splicing || id == R.id.tv_blend) {
            Class<?> tool = id == R.id.tv_cropping ? CroppingActivity.class
                    : id == R.id.tv_splicing ? SplicingActivity.class : BlendActivity.class;
            // All of this screen's extras, including "path" and "duration", are passed on to the
            // chosen tool.
            startActivity(new Intent(mContext, tool).putExtras(getIntent()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerUtil.release();
    }
}
