package com.sollevik.edit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time stamps for file names and lists. */
public class VTBTimeUtils {

    /** The current time down to milliseconds as digits, unique enough for file and folder names. */
    public static String currentDateParserLong() {
        // A new formatter for each call, as SimpleDateFormat is not thread-safe. Two calls in the
        // same millisecond give the same string.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /** A date in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
