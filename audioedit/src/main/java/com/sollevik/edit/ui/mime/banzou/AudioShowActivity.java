/*
 * start packs the path and the play flag into the intent. initView shows the file's name, builds
 * an AudioPlayerPresenter on the included player row and loads the file. The zero-time string
 * stands as the length until the real length is known. onPause pauses playback and onDestroy
 * releases the player.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.sollevik.edit.common.audio.player.presenter.AudioPlayerPresenter;
import com.sollevik.edit.databinding.VbaActivityAudioShowBinding;
import com.xcdjl.wyyytyq.R;

import java.io.File;

/** Plays one audio file: its name and the player row; "play" starts it at once. */
public class AudioShowActivity extends BaseActivity<VbaActivityAudioShowBinding, BaseViewModel> {
    private AudioPlayerPresenter playerPresenter;

    public static void start(Context context, String path, boolean play) {
        context.startActivity(new Intent(context, AudioShowActivity.class).putExtra("path", path).putExtra("play", play));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_show);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(path).getName());
        playerPresenter = new AudioPlayerPresenter(this, binding.layoutPlayer);
        // playWhenReady has to be called before load, because the prepared callback that load
        // installs is what reads the flag.
        if (getIntent().getBooleanExtra("play", false)) {
            playerPresenter.playWhenReady();
        }
        playerPresenter.load(path, getString(R.string.ae_zero_time));
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerPresenter.stop();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown runs.
        playerPresenter.release();
        super.onDestroy();
    }
}
