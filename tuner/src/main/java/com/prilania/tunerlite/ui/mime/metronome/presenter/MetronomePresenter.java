package com.prilania.tunerlite.ui.mime.metronome.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.prilania.tunerlite.ui.mime.metronome.SoundEffectProfile;
import com.xcdjl.wyyytyq.R;

import java.util.Arrays;

/**
 * Beats on the main thread at the set tempo: each beat reports its index in the bar and plays the
 * sound chosen in {@link SoundEffectProfile}, the first beat of a bar at a higher pitch.
 */
public class MetronomePresenter {
    /** The effects offered by MetronomeSoundEffectActivity, and their sounds. */
    private static final String[] EFFECTS = {"木块", "低音鼓", "拍手", "响棒", "电子"};
    /**
     * Must stay the same length and order as EFFECTS: readProfile turns an effect name into an
     * index into EFFECTS, and that index picks from soundIds.
     */
    private static final int[] SOUNDS = {R.raw.metronome_wood, R.raw.metronome_bass_drum,
            R.raw.metronome_clap, R.raw.metronome_stick, R.raw.metronome_electronic};
    /**
     * Playback rate for the first beat of a bar; SoundPool accepts rates from 0.5 to 2.0.
     */
    private static final float ACCENT_RATE = 1.5f;

    public interface OnBeatListener {
        void onBeat(int index);
    }

    public boolean isPlaying;

    private final Context context;
    private final SoundEffectProfile profile;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final int[] soundIds = new int[SOUNDS.length];
    private SoundPool soundPool;
    private OnBeatListener onBeatListener;
    private int bpm = 120;
    private int beats = 4;
    private int beatIndex;
    private long nextBeatAt;
    private int sound;
    private boolean soundEnabled;

    public MetronomePresenter(Context context) {
        this.context = context.getApplicationContext();
        profile = new SoundEffectProfile(context);
    }

    public void load() {
        soundPool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build();
        for (int i = 0; i < SOUNDS.length; i++) {
            soundIds[i] = soundPool.load(context, SOUNDS[i], 1);
        }
        readProfile();
    }

    /** The chosen effect may have changed while another screen was shown. */
    private void readProfile() {
        soundEnabled = profile.isEnabled();
        // A name not in EFFECTS, or null, gives indexOf -1, which max turns into the first sound.
        sound = Math.max(0, Arrays.asList(EFFECTS).indexOf(profile.getSelectedEffect()));
    }

    public void setOnBeatListener(OnBeatListener listener) {
        onBeatListener = listener;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getBeats() {
        return beats;
    }

    /** A new meter starts a new bar. */
    public void setBeats(int beats) {
        this.beats = beats;
        beatIndex = 0;
    }

    public void start() {
        isPlaying = true;
        beatIndex = 0;
        // Removing first keeps a repeated start from running two tick chains at once.
        handler.removeCallbacks(tick);
        // Zero makes the next tick take the current time as the first beat.
        nextBeatAt = 0;
        handler.post(tick);
    }

    public void stop() {
        isPlaying = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Keeps isPlaying and beatIndex, so resume carries on from the same bar position.
     */
    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void resume() {
        readProfile();
        if (isPlaying) {
            // Restarting the clock from now; an old nextBeatAt would lie in the past and fire
            // catch-up beats at once.
            nextBeatAt = 0;
            handler.post(tick);
        }
    }

    public void release() {
        stop();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /** Beats follow the time of the first one, so they keep an even pace. */
    private void tick() {
        if (nextBeatAt == 0) {
            nextBeatAt = SystemClock.uptimeMillis();
        }
        if (soundEnabled && soundPool != null) {
            soundPool.play(soundIds[sound], 1f, 1f, 1, 0, beatIndex == 0 ? ACCENT_RATE : 1f);
        }
        if (onBeatListener != null) {
            onBeatListener.onBeat(beatIndex);
        }
        // beats must be at least 1, since zero makes the modulo throw.
        beatIndex = (beatIndex + 1) % beats;
        // Integer milliseconds, e.g. 120 bpm gives 500 ms and 90 bpm gives 666 ms; bpm must not be
        // zero.
        nextBeatAt += 60000 / bpm;
        // Same uptimeMillis clock as nextBeatAt, so each beat is timed from the first one.
        handler.postAtTime(tick, nextBeatAt);
    }
}
