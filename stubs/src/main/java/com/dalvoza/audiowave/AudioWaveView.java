// Stand-in for the waveform view library (no registry serves it), with the member names its callers
// use: it reads a 16-bit PCM WAV file (any other format as the host's ffmpeg decodes it), draws its
// peaks and keeps the start/end marks and the play mark, in milliseconds. Touching moves the nearest mark.
package com.dalvoza.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioWaveView extends View {
    /** Loading: a() loaded, b(e) failed, c(percent, done) progress. */
    public interface g {
        void a();

        void b(Exception exception);

        void c(int percent, boolean done);
    }

    /** Touches: a(value, onThumb) play mark moved, b(value, onThumb) start/end marks moved; the rest are not reported here. */
    public interface h {
        default void a(float value, boolean thumbOnTouch) {
        }

        default void b(float value, boolean thumbOnTouch) {
        }

        default void c(float value, float lastValue, d mode) {
        }

        default void d(float value, boolean thumbOnTouch) {
        }

        default void e() {
        }

        default void f(float transform, j direction) {
        }

        default void g(boolean isForce) {
        }

        default void h() {
        }
    }

    public enum d {MIN, MAX}

    public enum j {LEFT, RIGHT}

    public enum k {FIXED, FLEXIBLE}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] peaks = new float[0];
    private float duration, minProgress, maxProgress, progress;
    private g audioListener;
    private h interactedListener;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioListener(g listener) {
        audioListener = listener;
    }

    public void setInteractedListener(h listener) {
        interactedListener = listener;
    }

    /** Reads the file's samples (16-bit PCM WAV, or decoded) into 200 peaks; the marks then span the whole file. */
    public void setAudioPath(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            if (wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) {
                bytes = decode(path);
                wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            }
            int channels = 1, rate = 44100, at = 12;
            while (at + 8 <= bytes.length) {
                int id = wav.getInt(at), size = wav.getInt(at + 4);
                if (id == 0x20746d66) {
                    channels = wav.getShort(at + 10);
                    rate = wav.getInt(at + 12);
                } else if (id == 0x61746164) {
                    int samples = (int) Math.min(size & 0xFFFFFFFFL, bytes.length - at - 8) / 2;
                    duration = samples * 1000f / channels / rate;
                    peaks = new float[200];
                    for (int i = 0; i < samples; i++) {
                        int slot = (int) ((long) i * peaks.length / samples);
                        peaks[slot] = Math.max(peaks[slot], Math.abs(wav.getShort(at + 8 + i * 2)) / 32768f);
                        if (audioListener != null && i % (rate * channels) == 0) {
                            audioListener.c((int) ((long) i * 100 / samples), false);
                        }
                    }
                    break;
                }
                at += 8 + size + (size & 1);
            }
            minProgress = 0;
            maxProgress = duration;
            progress = 0;
            invalidate();
            if (audioListener != null) {
                audioListener.c(100, true);
                audioListener.a();
            }
        } catch (Exception e) {
            if (audioListener != null) {
                audioListener.b(e);
            }
        }
    }

    /** The file's sound as ffmpeg writes a 16-bit mono WAV to a pipe (its data size left open); throws if it cannot. */
    private static byte[] decode(String path) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vn", "-ac", "1", "-ar", "8000", "-f", "wav", "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ffmpeg.getOutputStream().close();
        byte[] wav = ffmpeg.getInputStream().readAllBytes();
        if (ffmpeg.waitFor() != 0) {
            throw new IllegalArgumentException("ffmpeg cannot decode " + path);
        }
        return wav;
    }

    public float getDuration() {
        return duration;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public void setMinProgress(float value) {
        minProgress = value;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float value) {
        maxProgress = value;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        progress = value;
        invalidate();
    }

    /** Moves the play mark (animate is not used here). */
    public void s0(float value, boolean animate) {
        setProgress(value);
    }

    public k getThumbProgressMode() {
        return k.FLEXIBLE;
    }

    private float x(float millis) {
        return duration == 0 ? 0 : millis * getWidth() / duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f, step = (float) getWidth() / Math.max(1, peaks.length);
        paint.setColor(Color.rgb(0x40, 0xD2, 0x97));
        for (int i = 0; i < peaks.length; i++) {
            float half = Math.max(1, peaks[i] * mid);
            canvas.drawRect(i * step, mid - half, i * step + step * 0.6f, mid + half, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawRect(x(minProgress) - 2, 0, x(minProgress) + 2, getHeight(), paint);
        canvas.drawRect(x(maxProgress) - 2, 0, x(maxProgress) + 2, getHeight(), paint);
        paint.setColor(Color.rgb(0xF5, 0xB9, 0x42));
        canvas.drawRect(x(progress) - 1, 0, x(progress) + 1, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration == 0 || getWidth() == 0) {
            return false;
        }
        float value = Math.max(0, Math.min(duration, event.getX() * duration / getWidth()));
        float toMin = Math.abs(value - minProgress), toMax = Math.abs(value - maxProgress), toPlay = Math.abs(value - progress);
        if (toPlay <= toMin && toPlay <= toMax) {
            setProgress(value);
            if (interactedListener != null) {
                interactedListener.a(value, true);
            }
            return true;
        }
        if (toMin <= toMax) {
            setMinProgress(Math.min(value, maxProgress));
        } else {
            setMaxProgress(Math.max(value, minProgress));
        }
        if (interactedListener != null) {
            interactedListener.b(value, true);
        }
        return true;
    }
}
