package com.sollevik.edit.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One MediaPlayer for a screen's previews: started with its listeners once, then switched from
 * file to file with {@link #next(String)}. Times are in milliseconds.
 */
public class MediaPlayerUtil {
    private final MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer player;

    /** errorListener (may be null) is told when a file cannot be opened. */
    public MediaPlayerUtil(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public boolean isPlayerNull() {
        return player == null;
    }

    /** Prepares the file; the prepared listener starts it (with {@link #rePlayMusic()}). */
    public void startMusic(String path, MediaPlayer.OnPreparedListener prepared, MediaPlayer.OnCompletionListener completion) {
        player = new MediaPlayer();
        player.setOnPreparedListener(prepared);
        player.setOnCompletionListener(completion);
        player.setOnErrorListener(errorListener);
        open(path);
    }

    public void next(String path) {
        // Needs startMusic first. reset returns the player to the idle state setDataSource
        // requires; the listeners from startMusic stay set.
        player.reset();
        open(path);
    }

    private void open(String path) {
        try {
            player.setDataSource(path);
            // Returns at once; the prepared listener runs when ready, and later failures reach the
            // error listener set in startMusic.
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (errorListener != null) {
                // A failure to open is reported the same way the player reports its own errors.
                errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void rePlayMusic() {
        player.start();
    }

    public void pauseMusic() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        // False, not an exception, before startMusic or after release.
        return player != null && player.isPlaying();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(int millis) {
        player.seekTo(millis);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
