package com.sollevik.edit.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the tools save their output, and the file checks they make on it. */
public class FileUtils {

    /** The app's music folder on external storage, made if missing. */
    public static String getSavePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // mkdirs returns false for a folder that already exists, so its result is not checked.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isPathExist(String path) {
        // True for folders as well as files.
        return new File(path).exists();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(String path) {
        return com.blankj.utilcode.util.FileUtils.delete(path);
    }

    public static boolean copyFile(String src, String dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }
}
