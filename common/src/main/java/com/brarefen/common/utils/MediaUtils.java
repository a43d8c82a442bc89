package com.brarefen.common.utils;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

/**
 * Facts about media files: length, title and a readable length.
 */
public class MediaUtils {

    /**
     * Length of the media file in milliseconds, 0 when it cannot be read.
     */
    public static long getMediaDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Bad paths, unreadable files and non-numeric durations throw RuntimeExceptions, all
            // reported as 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // A failing release cannot replace the returned length.
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    /**
     * The file name without its extension.
     */
    public static String getFileTitle(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // "a.b.mp3" gives "a.b"; dot > 0 keeps ".nomedia" whole.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * A media store text (a file name, an artist) without the blanks around it.
     */
    public static String formatText(String text) {
        return text.trim();
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long millis) {
        // Truncates to seconds: 3725000 gives "1:02:05", 59999 gives "00:59".
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
