package com.brarefen.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * STAND-IN for the maker's host service (ads, splash screen, sign-in), which is not rebuilt here.
 * It only lets the app run: the start-up check and the splash end at once and call back, ads,
 * banners and interstitials show nothing, sign-in records the device as signed in (no user, no VIP)
 * and calls back, and the notify setting is stored on the device.
 */
public class LoginHelper {
    /**
     * All state lives in this one private preferences file; renaming the file or a key loses the
     * stored values.
     */
    private static final String PREFS = "login_helper";
    private static final String KEY_NOTIFY = "notify_enabled";
    private static final String KEY_SIGNED_IN = "signed_in";
    /**
     * Created eagerly; it has only constant fields, so each call reads preferences afresh.
     */
    private static final LoginHelper INSTANCE = new LoginHelper();

    public interface ToMainCallback {
        void onSuccess();
    }

    public interface LoginCallback {
        void onSuccess();
    }

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Start-up check of the app's promotion channel; the stand-in passes at once.
     */
    public void checkLogin(Activity activity, String promotionId, ToMainCallback callback) {
        // The callback runs on the caller's thread before this method returns.
        callback.onSuccess();
    }

    public void login(Activity activity, LoginCallback callback) {
        // apply() writes to disk later, but the value in memory changes at once, so isSignedIn
        // reads true inside the callback.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SIGNED_IN, true).apply();
        callback.onSuccess();
    }

    public boolean isSignedIn(Context context) {
        // False until login has run on this device.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SIGNED_IN, false);
    }

    public void prepare(Activity activity) {
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void showSplash(Activity activity, ViewGroup container, LoginCallback callback) {
        callback.onSuccess();
    }

    public void showAd(Activity activity) {
    }

    public void showAd(Activity activity, AdPosition position) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity) {
    }

    public void setTheme(Activity activity, ThemeType type) {
    }

    public boolean isNotifyEnabled(Activity activity) {
        // Notify is on when nothing has been stored yet.
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NOTIFY, true);
    }

    public void setNotifyEnabled(Activity activity, boolean enabled) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_NOTIFY, enabled).apply();
    }
}
