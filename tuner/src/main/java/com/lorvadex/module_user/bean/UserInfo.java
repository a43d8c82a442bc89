package com.lorvadex.module_user.bean;

import java.io.Serializable;

/**
 * The signed-in user: vipType 0 means no membership; vipExpire is the end of the membership in ms.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String token;
    private int vipType;
    private long vipExpire;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public long getVipExpire() {
        return vipExpire;
    }

    public void setVipExpire(long vipExpire) {
        this.vipExpire = vipExpire;
    }
}
