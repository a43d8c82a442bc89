/*
 * Wraps one MediaPlayer that is prepared asynchronously from a path. The prepared flag is set only
 * in the prepared callback and cleared by release. It gates play, seek, isPlaying and the position
 * that the exposed Player reports, so calls made before preparation ends are ignored. The listener
 * from setUpdateListener gets one first-time update with position 0 and the duration when
 * preparation ends, so it must be set before then to receive it.
 */
package com.sollevik.edit.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.brarefen.common.utils.LogUtils;
import com.google.android.exoplayer2.Player;

/**
 * Plays a video's sound for the preview (the video player library is a stand-in here: no picture is
 * drawn). A file that cannot be played leaves the player stopped at 0.
 */
public class VideoPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private OnProgressUpdateListener updateListener;
    /**
     * Reports the MediaPlayer's position only while prepared, so reads before preparation ends or
     * after release return 0 instead of querying the player.
     */
    private final Player player = () -> prepared ? mediaPlayer.getCurrentPosition() : 0;

    public interface OnProgressUpdateListener {
        void onFirstTimeUpdate(long currentTime, long duration);

        void onProgressUpdate(long currentTime, long duration, long bufferedDuration);
    }

    public VideoPlayer(Activity activity) {
    }

    public Player getPlayer() {
        return player;
    }

    public void initMediaSource(Context context, String path) {
        try {
            mediaPlayer.setDataSource(path);
            // The listener is registered before prepareAsync is called, so the prepared callback
            // cannot be missed.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (updateListener != null) {
                    updateListener.onFirstTimeUpdate(0, mp.getDuration());
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A path that cannot be set lands here; prepared stays false, so every other method
            // leaves the player untouched at position 0.
            LogUtils.debug("VideoPlayer", e);
        }
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        updateListener = listener;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void play(boolean play) {
        if (!prepared) {
            return;
        }
        if (play) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public void release() {
        // Cleared before release so that the position lambda and the other methods stop touching
        // the released MediaPlayer.
        prepared = false;
        mediaPlayer.release();
    }
}
