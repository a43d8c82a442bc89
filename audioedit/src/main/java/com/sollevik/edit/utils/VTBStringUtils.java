package com.sollevik.edit.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;

import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;

import java.io.File;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ffmpeg argument building, works records and time text for the audio tools.
 */
public class VTBStringUtils {
    /** Joins the tokens of a multi-token argument (e.g. "-i" and a path) inside one %s. */
    private static final String MARK = "-789-456-";

    /**
     * Fills the template's %s in order and splits it into ffmpeg's arguments at the template's spaces
     * and at each {@link #MARK}; a filled value stays one argument unless it holds the mark.
     */
    public static String[] getFFmpegCmd(String template, Object... args) {
        List<String> cmd = new ArrayList<>();
        int next = 0;
        // Doubled spaces give empty tokens, which are dropped below.
        for (String token : template.split(" ")) {
            StringBuilder filled = new StringBuilder();
            int at = 0;
            for (int i; (i = token.indexOf("%s", at)) >= 0; at = i + 2) {
                // Arguments are used in order; fewer than the %s count throws, extras are ignored.
                // Example: "-i %s -t %s out.mp3" with "my song.mp3" and 5 gives -i, my song.mp3,
                // -t, 5, out.mp3.
                filled.append(token, at, i).append(args[next++]);
            }
            filled.append(token.substring(at));
            // The mark holds only dashes and digits, so splitting on it as a regex matches it
            // literally.
            for (String arg : filled.toString().split(MARK)) {
                if (!arg.isEmpty()) {
                    cmd.add(arg);
                }
            }
        }
        return cmd.toArray(new String[0]);
    }

    /**
     * Keys are permission names, values the prompt shown for them; the trailing newlines space
     * entries when joined.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("android.permission.READ_EXTERNAL_STORAGE", "存储权限--\n  用于在音频编辑等场景中读取和写入文件内容\n\n\n");
        map.put("android.permission.RECORD_AUDIO", "录音权限--\n  使用当前功能需要授予录音权限\n\n\n");
        return map;
    }

    /** Records a tool's output file under its type (type_cropping, type_blend, ...) for the works tab. */
    public static void insert(Context context, String path, String type) {
        RecordEntity record = new RecordEntity();
        record.setName(new File(path).getName());
        record.setPath(path);
        record.setType(type);
        // An unreadable file is recorded as 00:00.
        record.setDuration(durationToString(getLocalVideoDuration(path)));
        record.setCreateTime(System.currentTimeMillis());
        DatabaseManager.getInstance(context).getRecordDao().insert(record);
    }

    /** Lets the media store (and the device's gallery and music apps) know the file at path. */
    public static void updateGallery(Context context, String path) {
        // The scan runs in the background; this returns before it ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The media file's length in milliseconds, 0 when it cannot be read. */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A non-numeric duration is caught below and also gives 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // release may throw IOException; it is caught so the duration is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Milliseconds as "mm:ss". */
    public static String durationToString(int millis) {
        // Whole seconds, rounded down, and minutes do not wrap: 125999 gives "02:05", three hours
        // "180:00".
        int seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as ffmpeg's "HH:mm:ss.SSS" time. */
    public static String millisecondsConvertToHMSS(long millis) {
        // 3723004 ms gives "01:02:03.004"; hours widen past two digits.
        return String.format(java.util.Locale.US, "%02d:%02d:%02d.%03d",
                millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }
}
