package com.brarefen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small local store of the app: the privacy consent, values the pay flow keeps, and a count per
 * tracked event.
 */
public class EventTracker {
    /**
     * One file holds the consent flag, stored values and event counts; a key reused with another
     * type makes its getter throw ClassCastException.
     */
    private static final String PREFS = "event_tracker";
    private static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAccepted(Context context) {
        return prefs(context).getBoolean(KEY_PRIVACY_ACCEPTED, false);
    }

    public static void setPrivacyAccepted(Context context, boolean accepted) {
        // apply writes to disk later, but the new value can be read back at once.
        prefs(context).edit().putBoolean(KEY_PRIVACY_ACCEPTED, accepted).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Adds count to the number of times the event happened.
     */
    public static void trackEvent(Context context, String event, int count) {
        SharedPreferences prefs = prefs(context);
        // Adds to the stored count, 0 for a new event: 3 stored and count 2 gives 5.
        prefs.edit().putInt(event, prefs.getInt(event, 0) + count).apply();
    }
}
