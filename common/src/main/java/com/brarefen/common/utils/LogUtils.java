package com.brarefen.common.utils;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class LogUtils {

    public static void debug(String tag, Object message) {
        // valueOf turns a null message into "null", which Log.d would not accept.
        Log.d(tag, String.valueOf(message));
    }
}
