package com.lorvadex.module_user.manager;

import com.lorvadex.module_user.bean.UserInfo;

/**
 * Holds the signed-in user.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private UserInfo userInfo;

    public static UserManager getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getVipType() {
        return userInfo == null ? 0 : userInfo.getVipType();
    }

    public boolean isVipValid() {
        return userInfo != null && userInfo.getVipType() > 0 && userInfo.getVipExpire() > System.currentTimeMillis();
    }

    public void logout() {
        userInfo = null;
    }
}
