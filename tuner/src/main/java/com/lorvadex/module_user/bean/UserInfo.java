package com.lorvadex.module_user.bean;

import java.io.Serializable;

/**
 * The signed-in user: vipType 0 means no membership; vipExpire is the end of the membership in ms.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String token;
    private int vipType;
    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis().
     */
    private long vipExpire;
    private String nickName;
    private String phone;

    /**
     * Brings the membership up to date: once its time is over, vipType falls back to 0.
     */
    public void refreshInfo() {
        // Only a membership that was granted is checked. An expiry equal to the current
        // millisecond counts as over. vipExpire itself is left unchanged.
        if (vipType > 0 && vipExpire <= System.currentTimeMillis()) {
            vipType = 0;
        }
    }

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
