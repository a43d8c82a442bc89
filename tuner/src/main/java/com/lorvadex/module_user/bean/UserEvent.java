package com.lorvadex.module_user.bean;

/**
 * Posted on the event bus when the signed-in user changes; type is one of UserConstants' EVENT_*.
 */
public class UserEvent {
    /**
     * One of the UserConstants EVENT_* values, for example EVENT_LOGOUT.
     */
    public final int type;
    public final UserInfo userInfo;

    public UserEvent(int type, UserInfo userInfo) {
        this.type = type;
        this.userInfo = userInfo;
    }
}
