/*
 * Plays the video file from the "path" extra with a VideoPlayer whose player is shown in
 * playerView. Playback starts on the player's first progress update, and the click handler toggles
 * between play and pause. Leaving the screen pauses the video, and destroying the screen releases
 * the player. play() is where the icon is set, reading the state back from the player after each
 * change.
 */
package com.sollevik.edit.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.sollevik.edit.databinding.VbaActivityVideoShowBinding;
import com.sollevik.edit.utils.VideoPlayer;
import com.xcdjl.wyyytyq.R;

import java.io.File;

/** Plays one video as soon as it is ready, under its title (the file name when none is given); iv_play pauses and resumes. */
public class VideoShowActivity extends BaseActivity<VbaActivityVideoShowBinding, BaseViewModel> {
    private VideoPlayer videoPlayer;

    /**
     * Launcher that packs the two extras initView reads.
     */
    public static void startActivity(Context context, String path, String title) {
        context.startActivity(new Intent(context, VideoShowActivity.class).putExtra("path", path).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_video_show);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(TextUtils.isEmpty(title) ? new File(path).getName() : title);
        binding.setOnClickListener(this);
        videoPlayer = new VideoPlayer(this);
        // The view is bound to the player before the source is loaded below.
        binding.playerView.setPlayer(videoPlayer.getPlayer());
        videoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long currentTime, long duration) {
                // The first time update means the media is ready, so playback starts here without
                // a tap.
                play(true);
            }

            @Override
            public void onProgressUpdate(long currentTime, long duration, long bufferedDuration) {
            }
        });
        videoPlayer.initMediaSource(this, path);
    }

    private void play(boolean play) {
        videoPlayer.play(play);
        // The icon follows the player's actual state after the call, not the requested one.
        binding.ivPlay.setImageResource(videoPlayer.isPlaying() ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
    }

    @Override
    public void onClickCallback(View view) {
        play(!videoPlayer.isPlaying());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing restarts playback in onResume, so the video stays paused until the button is
        // tapped.
        play(false);
    }

    @Override
    protected void onDestroy() {
        videoPlayer.release();
        super.onDestroy();
    }
}
