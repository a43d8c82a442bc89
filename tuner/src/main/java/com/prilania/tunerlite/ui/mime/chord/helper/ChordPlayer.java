package com.prilania.tunerlite.ui.mime.chord.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.guitar.SoundPlayManager;

/**
 * Plays a chord's frets on the guitar's string sounds.
 */
public class ChordPlayer {
    private static final long STRUM_DELAY_MS = 60;
    private final SoundPlayManager soundPlayManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface PlayCallback {
        void onComplete();
    }

    public ChordPlayer(Activity activity) {
        soundPlayManager = SoundPlayManager.getInstance(activity.getApplicationContext());
    }

    /**
     * Frets run from the 6th string to the 1st; a negative fret is not played. With strum the
     * strings sound one after another, otherwise all at once.
     */
    public void play(int[] frets, boolean strum, PlayCallback callback) {
        for (int i = 0; i < frets.length; i++) {
            int soundId = frets[i] >= 0 ? soundPlayManager.soundIds[i][frets[i]] : 0;
            if (soundId != 0) {
                handler.postDelayed(() -> soundPlayManager.playSound(soundId), strum ? i * STRUM_DELAY_MS : 0);
            }
        }
        if (callback != null) {
            handler.postDelayed(callback::onComplete, strum ? frets.length * STRUM_DELAY_MS : 0);
        }
    }
}
