package com.lorvadex.module_user.model;

import androidx.lifecycle.LifecycleOwner;

import com.brarefen.modulenet.callback.NetCallback;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;

import java.util.UUID;

/**
 * STAND-IN for the sign-in service (a host service, not rebuilt here). It only lets the screens run:
 * any phone number with a password signs in as a user without membership, and the user read back
 * under a token is the signed-in one. It never grants a membership.
 */
public class UserModel {

    /**
     * Reports success at once, on the calling thread, for any phone and password. The new user has
     * vipType 0 and a new random token.
     */
    public static void login(LifecycleOwner owner, String phone, String password, NetCallback<UserInfo> callback) {
        callback.onHandlerStart();
        UserInfo user = new UserInfo();
        user.setUserId(phone);
        user.setPhone(phone);
        // The nickname ends with the last four characters of the number, or the whole number if it
        // is shorter. For example, "13800001234" gives "1234".
        user.setNickName("用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.setToken(UUID.randomUUID().toString());
        callback.onSuccess(user);
    }

    public static void getUserInfo(LifecycleOwner owner, String token, NetCallback<UserInfo> callback) {
        callback.onHandlerStart();
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Succeeds only when the token equals the stored user's token. A null token or no stored
        // user fails.
        if (user != null && token != null && token.equals(user.getToken())) {
            callback.onSuccess(user);
        } else {
            callback.onFailed("token失效");
        }
    }

    /**
     * Every number signs in, so every number has an account.
     */
    public static boolean isPhoneRegistered(String phone) {
        return true;
    }
}
