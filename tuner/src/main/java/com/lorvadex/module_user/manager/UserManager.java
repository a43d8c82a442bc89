/*
 * Keeps one process-wide user. setUserInfo stores it in memory and as JSON in shared preferences,
 * getUserInfo loads it lazily from there on first use, and logout clears both copies. The
 * membership queries read through getUserInfo, so they work even before anything has been loaded.
 */
package com.lorvadex.module_user.manager;

import android.content.SharedPreferences;

import com.brarefen.common.base.VTBApplication;
import com.google.gson.Gson;
import com.lorvadex.module_user.bean.UserInfo;

/**
 * Holds the signed-in user and keeps it on the device, so a signed-in user stays signed in on the
 * next start.
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user_info";
    private static final UserManager instance = new UserManager();
    private UserInfo userInfo;

    public static UserManager getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return VTBApplication.getContext().getSharedPreferences(PREFS, 0);
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // With no stored JSON, getString yields null and Gson's fromJson returns null.
            // userInfo then stays null and the load is tried again on the next call.
            userInfo = new Gson().fromJson(prefs().getString(KEY_USER, null), UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        prefs().edit().putString(KEY_USER, new Gson().toJson(userInfo)).apply();
    }

    public int getVipType() {
        // getUserInfo is called first so that the field is loaded before it is read directly.
        return getUserInfo() == null ? 0 : userInfo.getVipType();
    }

    public boolean isVipValid() {
        // The expiry is checked here instead of relying on refreshInfo, so a user with vipType 2
        // and a vipExpire in the past already counts as invalid.
        return getUserInfo() != null && userInfo.getVipType() > 0 && userInfo.getVipExpire() > System.currentTimeMillis();
    }

    public void logout() {
        userInfo = null;
        prefs().edit().remove(KEY_USER).apply();
    }
}
