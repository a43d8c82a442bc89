package com.prilania.tunerlite.ui.mime.tuner.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Records the microphone on a {@link RecordPlayThread} and hands each detected pitch to the
 * listener on the main thread. The caller must hold RECORD_AUDIO.
 */
public class RecordPresenter {
    private static final int SAMPLE_RATE = 44100;
    /** Samples per analysis: about 93 ms, two periods of the lowest pitch that is reported. */
    private static final int BUFFER_SIZE = 4096;

    private final RecordPlayThread.PitchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordPlayThread thread;

    public RecordPresenter(Context context, RecordPlayThread.PitchListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // The result is in bytes and may be a negative error code; max then falls back to
        // BUFFER_SIZE * 2 bytes, one 16-bit analysis buffer.
        int minBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBytes, BUFFER_SIZE * 2));
        thread = new RecordPlayThread(audioRecord, true, SAMPLE_RATE, BUFFER_SIZE);
        // Pitches arrive on the recording thread; posting moves every listener call to the main
        // thread.
        thread.setListener(hz -> handler.post(() -> listener.onPitchDetected(hz)));
        // A daemon thread does not keep the process alive on its own.
        thread.setDaemon(true);
        thread.start();
    }

    /** Ends the recording thread, which then stops and releases its recorder; start records anew. */
    public void stop() {
        // start must have run first; the thread exits after its current read returns.
        thread.recording = false;
    }
}
