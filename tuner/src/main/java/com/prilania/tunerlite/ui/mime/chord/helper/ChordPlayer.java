package com.prilania.tunerlite.ui.mime.chord.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.guitar.SoundPlayManager;
import com.example.guitar.chord.Chord;

/**
 * Plays the notes of a chord (see {@link Chord#getNotes()}) from the sixth string up, each with the
 * guitar clip of its string and fret.
 */
public class ChordPlayer {
    private static final long STRUM_GAP_MS = 40;
    private static final long NOTE_GAP_MS = 300;
    private static final long RING_MS = 800;

    public interface PlayCallback {
        void onComplete();
    }

    private final SoundPlayManager soundPlayManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ChordPlayer(Activity activity) {
        soundPlayManager = SoundPlayManager.getInstance(activity.getApplicationContext());
    }

    /**
     * @param strum    true strums the strings (40 ms apart), false plays them one by one (300 ms apart)
     * @param callback told once the last note has rung; may be null
     */
    public void play(int[] notes, boolean strum, PlayCallback callback) {
        long delay = 0;
        for (int i = 0; i < notes.length; i++) {
            // A negative entry skips that string without adding delay, so the notes that remain
            // close the gap.
            if (notes[i] < 0) {
                continue;
            }
            int string = i;
            // The fret is the note's offset above the open string. It must be 0 or more and within
            // soundIds[string], or the lookup throws when the post runs.
            int fret = notes[i] - Chord.OPEN_NOTES[i];
            handler.postDelayed(() -> soundPlayManager.playSound(soundPlayManager.soundIds[string][fret]), delay);
            // Six strummed strings start at 0, 40, ... 200 ms, and the callback fires at 240 + 800
            // = 1040 ms. Played one by one, the callback comes at 1800 + 800 = 2600 ms.
            delay += strum ? STRUM_GAP_MS : NOTE_GAP_MS;
        }
        if (callback != null) {
            handler.postDelayed(callback::onComplete, delay + RING_MS);
        }
    }

    public void release() {
        // Drops every pending note and the pending callback, so onComplete is not called after
        // release.
        handler.removeCallbacksAndMessages(null);
    }
}
