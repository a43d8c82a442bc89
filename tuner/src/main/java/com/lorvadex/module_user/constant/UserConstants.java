package com.lorvadex.module_user.constant;

/**
 * Kinds of {@link com.lorvadex.module_user.bean.UserEvent}.
 */
public class UserConstants {
    /**
     * The UserEvent type value for a sign-out.
     */
    public static final int EVENT_LOGOUT = 2;
}
