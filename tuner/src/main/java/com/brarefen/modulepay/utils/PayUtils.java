package com.brarefen.modulepay.utils;

import android.content.Context;
import android.content.Intent;

import com.brarefen.basecore.LoginHelper;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.modulepay.activity.VipActivity;
import com.lorvadex.module_user.manager.UserManager;

/**
 * The VIP gates of the app: who is signed in, who has paid.
 */
public class PayUtils {

    /**
     * Payment is on: VIP content needs a purchase.
     */
    public static boolean isPayEnabled() {
        return true;
    }

    public static boolean isLoggedIn() {
        // Either source is enough: user info held by UserManager, or a signed-in state from
        // LoginHelper.
        return UserManager.getInstance().getUserInfo() != null || LoginHelper.getInstance().isSignedIn(VTBApplication.getContext());
    }

    public static boolean isVip() {
        // Not logged in means not VIP, whatever isVipValid would say.
        return isLoggedIn() && UserManager.getInstance().isVipValid();
    }

    /**
     * True for a VIP user; anyone else is sent to the VIP screen.
     */
    public static boolean checkVip(Context context) {
        if (isVip()) {
            return true;
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; starting from a
        // non-activity context needs that flag.
        context.startActivity(new Intent(context, VipActivity.class));
        return false;
    }
}
