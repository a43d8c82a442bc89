/*
 * Builds a WAV file by hand: a 44-byte little-endian RIFF header followed by zeroed 16-bit mono
 * samples at 44100 Hz.
 */
package com.sollevik.edit.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes silent audio, used as the mix's time base. */
public class SilenceAudioUtils {
    private static final int RATE = 44100;

    /** A 16-bit mono PCM WAV file of the given length in milliseconds. */
    public static void makeSilenceWav(String path, long millis) throws IOException {
        // The byte count is the number of samples times two bytes. For example, 1500 ms gives
        // 44100 * 1500 / 1000 = 66150 samples, so 132300 bytes.
        int dataBytes = (int) (RATE * millis / 1000) * 2;
        try (OutputStream out = new FileOutputStream(path)) {
            out.write("RIFF".getBytes());
            // The RIFF size is the file length minus the 8 bytes of the RIFF tag and this size
            // field.
            writeInt(out, 36 + dataBytes);
            out.write("WAVEfmt ".getBytes());
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, RATE);
            // These are the byte rate and block align for a single channel of 2-byte samples.
            writeInt(out, RATE * 2);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write("data".getBytes());
            writeInt(out, dataBytes);
            out.write(new byte[dataBytes]);
        }
    }

    /**
     * Values are written little-endian, with the low 16 bits first and then the high 16 bits.
     */
    private static void writeInt(OutputStream out, int value) throws IOException {
        writeShort(out, value);
        writeShort(out, value >> 16);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
