/*
 * Plays the guitar notes through one SoundPool shared by the process, at a volume that follows the
 * media stream. Creation builds the pool, registers a broadcast receiver that calls updateVolume
 * on media volume changes, reads the starting volume, and starts a background thread whose first
 * message loads 54 notes into soundIds. Callers look up an id in soundIds by string row and fret
 * column and pass it to playSound, which applies the current volume ratio to both channels.
 */
package com.example.guitar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class SoundPlayManager {

    /**
     * Holds the manager weakly, so the receiver alone does not keep it reachable.
     */
    public static class VolumChangeReciever extends BroadcastReceiver {

        private final WeakReference<SoundPlayManager> managerRef;

        public VolumChangeReciever(SoundPlayManager manager) {
            managerRef=new WeakReference<>(manager);
        }



        private boolean isVolumeChangedIntent(Intent intent) {
            // The stream-type extra defaults to -1 when absent, so only changes reported for the
            // music stream pass.
            return intent.getAction() != null &&
                    intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION") &&
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isVolumeChangedIntent(intent)){
                managerRef.get().updateVolume();
            }
        }
    }


    private static SoundPlayManager instance;


    /**
     * Both locks are on the class and the inner one adds nothing; every call takes the outer lock.
     * The first context's application context is kept for the whole process.
     */
    public static SoundPlayManager getInstance(Context context) {
        synchronized (SoundPlayManager.class) {
            if (instance == null) {
                synchronized (SoundPlayManager.class) {
                    instance = new SoundPlayManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The application context is held weakly, and the volume receiver is registered on it, so no
     * screen is kept alive by either.
     */
    private SoundPlayManager(Context context) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        initSoundPool();
    }

    private void initSoundPool() {
        // Media usage and music content send playback through the same stream whose volume is
        // tracked, and up to 100 streams let overlapping notes from fast strums each get a stream.
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(100)
                .setAudioAttributes(audioAttributes)
                .build();
        registerVolumeReceiver();
        initVolume();
        startSoundThread();
    }

    private void initVolume() {
        // The max is stored as a float so the ratio divides in floating point; for example volume
        // 7 of 15 gives 0.4667, used as both left and right volume in play.
        audioManager = (AudioManager) contextRef.get().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = Objects.requireNonNull(audioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeRatio = currentVolume / (float) maxVolume;
    }

    private void startSoundThread() {
        // Loading runs on its own looper, so the 54 load calls do not run on the caller's thread,
        // which for GuitarView is the UI thread during construction.
        handlerThread = new HandlerThread("sound_play_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // What value 1 starts the one-time load; that message is sent right after the
                // handler is built.
                if (msg.what == 1) {
                    loadSounds();
                }
            }
        };
        handler.sendEmptyMessage(1);
    }

    private void loadSounds() {
        // Row r is string slot r as used by GuitarView, and column c is the fret from 0 to 8.
        // Every id stays 0 until this runs, and SoundPool loads asynchronously, so a note played
        // just after start-up may not sound.
        soundIds[0][0] = soundPool.load(contextRef.get(), R.raw.a0, 1);
        soundIds[0][1] = soundPool.load(contextRef.get(), R.raw.a1, 1);
        soundIds[0][2] = soundPool.load(contextRef.get(), R.raw.a2, 1);
        soundIds[0][3] = soundPool.load(contextRef.get(), R.raw.a3, 1);
        soundIds[0][4] = soundPool.load(contextRef.get(), R.raw.a4, 1);
        soundIds[0][5] = soundPool.load(contextRef.get(), R.raw.a5, 1);
        soundIds[0][6] = soundPool.load(contextRef.get(), R.raw.a6, 1);
        soundIds[0][7] = soundPool.load(contextRef.get(), R.raw.a7, 1);
        soundIds[0][8] = soundPool.load(contextRef.get(), R.raw.a8, 1);

        soundIds[1][0] = soundPool.load(contextRef.get(), R.raw.b0, 1);
        soundIds[1][1] = soundPool.load(contextRef.get(), R.raw.b1, 1);
        soundIds[1][2] = soundPool.load(contextRef.get(), R.raw.b2, 1);
        soundIds[1][3] = soundPool.load(contextRef.get(), R.raw.b3, 1);
        soundIds[1][4] = soundPool.load(contextRef.get(), R.raw.b4, 1);
        soundIds[1][5] = soundPool.load(contextRef.get(), R.raw.b5, 1);
        soundIds[1][6] = soundPool.load(contextRef.get(), R.raw.b6, 1);
        soundIds[1][7] = soundPool.load(contextRef.get(), R.raw.b7, 1);
        soundIds[1][8] = soundPool.load(contextRef.get(), R.raw.b8, 1);

        soundIds[2][0] = soundPool.load(contextRef.get(), R.raw.c0, 1);
        soundIds[2][1] = soundPool.load(contextRef.get(), R.raw.c1, 1);
        soundIds[2][2] = soundPool.load(contextRef.get(), R.raw.c2, 1);
        soundIds[2][3] = soundPool.load(contextRef.get(), R.raw.c3, 1);
        soundIds[2][4] = soundPool.load(contextRef.get(), R.raw.c4, 1);
        soundIds[2][5] = soundPool.load(contextRef.get(), R.raw.c5, 1);
        soundIds[2][6] = soundPool.load(contextRef.get(), R.raw.c6, 1);
        soundIds[2][7] = soundPool.load(contextRef.get(), R.raw.c7, 1);
        soundIds[2][8] = soundPool.load(contextRef.get(), R.raw.c8, 1);

        soundIds[3][0] = soundPool.load(contextRef.get(), R.raw.d0, 1);
        soundIds[3][1] = soundPool.load(contextRef.get(), R.raw.d1, 1);
        soundIds[3][2] = soundPool.load(contextRef.get(), R.raw.d2, 1);
        soundIds[3][3] = soundPool.load(contextRef.get(), R.raw.d3, 1);
        soundIds[3][4] = soundPool.load(contextRef.get(), R.raw.d4, 1);
        soundIds[3][5] = soundPool.load(contextRef.get(), R.raw.d5, 1);
        soundIds[3][6] = soundPool.load(contextRef.get(), R.raw.d6, 1);
        soundIds[3][7] = soundPool.load(contextRef.get(), R.raw.d7, 1);
        soundIds[3][8] = soundPool.load(contextRef.get(), R.raw.d8, 1);

        soundIds[4][0] = soundPool.load(contextRef.get(), R.raw.e0, 1);
        soundIds[4][1] = soundPool.load(contextRef.get(), R.raw.e1, 1);
        soundIds[4][2] = soundPool.load(contextRef.get(), R.raw.e2, 1);
        soundIds[4][3] = soundPool.load(contextRef.get(), R.raw.e3, 1);
        soundIds[4][4] = soundPool.load(contextRef.get(), R.raw.e4, 1);
        soundIds[4][5] = soundPool.load(contextRef.get(), R.raw.e5, 1);
        soundIds[4][6] = soundPool.load(contextRef.get(), R.raw.e6, 1);
        soundIds[4][7] = soundPool.load(contextRef.get(), R.raw.e7, 1);
        soundIds[4][8] = soundPool.load(contextRef.get(), R.raw.e8, 1);

        soundIds[5][0] = soundPool.load(contextRef.get(), R.raw.f0, 1);
        soundIds[5][1] = soundPool.load(contextRef.get(), R.raw.f1, 1);
        soundIds[5][2] = soundPool.load(contextRef.get(), R.raw.f2, 1);
        soundIds[5][3] = soundPool.load(contextRef.get(), R.raw.f3, 1);
        soundIds[5][4] = soundPool.load(contextRef.get(), R.raw.f4, 1);
        soundIds[5][5] = soundPool.load(contextRef.get(), R.raw.f5, 1);
        soundIds[5][6] = soundPool.load(contextRef.get(), R.raw.f6, 1);
        soundIds[5][7] = soundPool.load(contextRef.get(), R.raw.f7, 1);
        soundIds[5][8] = soundPool.load(contextRef.get(), R.raw.f8, 1);
        Log.d("SoundPlayManager", "loadSound: ");
    }

    public void updateVolume() {
        // Called from the receiver on the main thread; the volatile fields make the new ratio
        // visible to whichever thread plays next.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeRatio = currentVolume / (float) maxVolume;
    }

    public void playSound(int soundId) {
        // Loop 0 plays the note once; SoundPool treats -1 as looping forever and n as n extra
        // plays.
        playSoundWithLoop(soundId, 0);

    }

    public void playSoundWithLoop(int soundId, int loop) {
        // Priority 1 and rate 1f play every note at normal pitch with equal priority, scaled by
        // the latest volume ratio.
        soundPool.play(soundId, volumeRatio, volumeRatio, 1, loop, 1f);
    }

    public void registerVolumeReceiver() {
        // Only the action is filtered here; the stream type is checked in the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        volumeReceiver = new VolumChangeReciever(this);
        contextRef.get().registerReceiver(volumeReceiver, intentFilter);
    }

    private final WeakReference<Context> contextRef;
    private AudioAttributes audioAttributes;
    private static SoundPool soundPool;
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Six rows for strings and twelve columns, of which loadSounds fills columns 0 to 8.
     */
    public int[][] soundIds = new int[6][12];
    private AudioManager audioManager;
    private float maxVolume;
    /**
     * Written by updateVolume on the main thread and read by playSound on any thread, hence
     * volatile.
     */
    private volatile float currentVolume;
    private volatile float volumeRatio;
    private VolumChangeReciever volumeReceiver;


}
