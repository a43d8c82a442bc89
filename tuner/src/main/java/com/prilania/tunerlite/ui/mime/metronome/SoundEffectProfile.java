package com.prilania.tunerlite.ui.mime.metronome;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The metronome's sound settings kept on the device: whether the sound effect is on and which one
 * is chosen. Smallest version for the "Mine" page (issue 10); the metronome issue's replaces it.
 */
public class SoundEffectProfile {
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_EFFECT = "effect";
    private final SharedPreferences prefs;

    public SoundEffectProfile(Context context) {
        prefs = context.getSharedPreferences("sound_effect", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, true);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public String getSelectedEffect() {
        return prefs.getString(KEY_EFFECT, "");
    }

    public void setSelectedEffect(String effect) {
        prefs.edit().putString(KEY_EFFECT, effect).apply();
    }
}
