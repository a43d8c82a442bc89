/*
 * Background thread that reads microphone samples from a given AudioRecord and estimates pitch in
 * native code. It loops while recording is true, forwarding each estimate strictly between 50 and
 * 500 Hz to the listener. Once the flag turns false it stops and releases the recorder, so this
 * thread owns the AudioRecord.
 */
package com.prilania.tunerlite.ui.mime.tuner.presenter;

import android.media.AudioRecord;

public class RecordPlayThread extends Thread {
    private PitchListener listener;
    /**
     * Public so another thread can set it to false to end the loop, after which recording is
     * stopped and the recorder released; volatile so the loop sees that change.
     */
    public volatile boolean recording;
    private AudioRecord audioRecord;
    private int sampleRate, bufferSize;

    static {
        // Loads the native library that implements get_pitch_from_short before any instance can
        // call it.
        System.loadLibrary("mpm");
    }

    public RecordPlayThread(AudioRecord audioRecord,
            boolean recording, int sampleRate, int bufferSize) {
        this.audioRecord = audioRecord;
        this.recording = recording;
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
    }

    public void setListener(PitchListener listener) {
        this.listener = listener;
    }

    public void run() {
        try {
            // One buffer is reused for every read; each read asks for up to bufferSize samples.
            short[] buffer = new short[bufferSize];
            audioRecord.startRecording();
            while (recording) {

                // Blocks until samples arrive; a result of zero or a negative error code skips
                // pitch detection for that pass.
                int bufferReadResult = audioRecord.read(buffer, 0, bufferSize);
                if (bufferReadResult > 0) {
                    double frequency = get_pitch_from_short(buffer,
                        sampleRate);
                    // Estimates outside the open range from 50 to 500 Hz are dropped; 49.9 or
                    // exactly 500 never reach the listener.
                    if (frequency > 50 && frequency < 500) {
                        if (listener != null) {
                            // Runs on this recording thread, not the UI thread, so the listener
                            // must hand off any view updates.
                            listener.onPitchDetected(frequency);
                        }
                        System.out.println("frequency:" + frequency);

                    }

                }

            }
            // Reached only after the loop exits normally, so the recorder is released once and
            // must not be reused afterwards.
            audioRecord.stop();
            audioRecord.release();
        } catch (Throwable t) {
            t.printStackTrace();
            System.out.println("错误");
        }
    }

    public interface PitchListener {
        void onPitchDetected(double pitch);
    }

    /**
     * Native pitch estimate for a buffer of 16-bit samples recorded at the given rate.
     */
    public native double get_pitch_from_short(short[] buffer, int sampleRate);

}
