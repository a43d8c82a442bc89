/*
 * Runs one MediaPlayer for a play-row binding. load releases any earlier player and opens the new
 * file asynchronously. When the file is prepared, the seek bar's max and the duration text are set
 * from its length in milliseconds. A tap on the play icon toggles start and pause. While it plays,
 * a main-thread runnable refreshes the seek bar and the current time every 500 ms. The prepared
 * flag gates every call the UI makes on the player, and release clears both the flag and the
 * player.
 */
package com.sollevik.edit.common.audio.player.presenter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.brarefen.common.utils.LogUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaLayoutAudioPlayerBinding;
import com.sollevik.edit.utils.VTBStringUtils;

/**
 * The play row of a tool screen: play/pause on iv_play, the position on the seek bar (which also
 * seeks) and in tv_current, the length in tv_duration.
 */
public class AudioPlayerPresenter {
    private final VbaLayoutAudioPlayerBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable posts itself again only while the player is playing, so a pause or the end of
     * the track ends the loop by itself; stop also cancels any pending run.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                binding.seekBar.setProgress(player.getCurrentPosition());
                binding.tvCurrent.setText(VTBStringUtils.durationToString(player.getCurrentPosition()));
                handler.postDelayed(this, 500);
            }
        }
    };
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;

    public AudioPlayerPresenter(Activity activity, VbaLayoutAudioPlayerBinding binding) {
        this.binding = binding;
        binding.ivPlay.setOnClickListener(v -> {
            // prepared stays false until the current player's prepared callback runs, so taps
            // during loading, or after a failed load, do nothing.
            if (!prepared) {
                return;
            }
            if (player.isPlaying()) {
                stop();
            } else {
                player.start();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
                // Starts the refresh loop, which runs its first update at once.
                handler.post(tick);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The tick's own setProgress calls also arrive here, with fromUser false, so only
                // drags by the user seek the player.
                if (fromUser && prepared) {
                    player.seekTo(progress);
                    binding.tvCurrent.setText(VTBStringUtils.durationToString(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Opens the file; the duration text shows until the file's own length is known. */
    public void load(String path, String duration) {
        binding.tvDuration.setText(duration);
        // Releases the old player before the new one is made, and resets prepared so the new file
        // ignores taps until it is ready.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                // The seek bar's units become milliseconds, the same as seekTo and
                // getCurrentPosition use.
                binding.seekBar.setMax(mp.getDuration());
                binding.tvDuration.setText(VTBStringUtils.durationToString(mp.getDuration()));
                // The flag is not cleared here, so once set it also starts every later file that
                // load opens.
                if (playWhenReady) {
                    // Reuses the click handler, so the start, the stop icon and the refresh loop
                    // are all set up in one place.
                    binding.ivPlay.performClick();
                }
            });
            // At the end of the file the icon goes back to play and the loop stops; the player
            // stays prepared, so the next tap starts the file again from the beginning.
            player.setOnCompletionListener(mp -> stop());
            player.prepareAsync();
        } catch (Exception e) {
            // If the data source cannot be set, prepared stays false and the row stays inert.
            LogUtils.debug("AudioPlayerPresenter", e);
        }
    }

    /** Makes the next loaded file start playing as soon as it is ready. */
    public void playWhenReady() {
        playWhenReady = true;
    }

    /** Pauses playback. */
    public void stop() {
        // The prepared check also covers the time after release, when player is null.
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(tick);
        binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
    }

    /**
     * Must be called when the host is destroyed. Afterwards stop can still be called, because
     * prepared is false.
     */
    public void release() {
        handler.removeCallbacks(tick);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
