/*
 * Robolectric tests of the sign-in, user info and password reset screens, each starting and ending
 * signed out. Text is entered by setting TextView text directly and buttons are clicked with
 * performClick. Results are read from the latest toast, whether the screen finishes and the user
 * stored in UserManager; PayUtils confirms that signing in alone grants no membership.
 */
package com.lorvadex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brarefen.common.base.VTBApplication;
import com.brarefen.modulepay.utils.PayUtils;
import com.lorvadex.module_user.activity.forget.ModifyPasswordActivity;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.activity.userinfo.UserInfoActivity;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;
import com.xcdjl.wyyytyq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class UserScreensTest {

    /**
     * Clears the shared signed-in user before and after every test so results never depend on test
     * order.
     */
    @Before
    @After
    public void signedOut() {
        UserManager.getInstance().logout();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signInNeedsPhoneAndPasswordAndKeepsTheUserWithoutMembership() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.etInputPhone, "13800001234");
        login.findViewById(R.id.btnConfirm).performClick();
        // A phone number without a password is refused with a toast and no user is stored.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getUserInfo());

        type(login, R.id.etInputPassword, "secret");
        login.findViewById(R.id.btnConfirm).performClick();
        // Idles the main looper so work posted by the sign-in finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The stored user keeps the typed phone number; isLoggedIn is true while isVip stays
        // false.
        assertEquals("13800001234", UserManager.getInstance().getUserInfo().getPhone());
        assertTrue(PayUtils.isLoggedIn());
        assertFalse(PayUtils.isVip());
    }

    @Test
    public void userInfoShowsTheUserAndSignsOut() {
        UserInfo user = new UserInfo();
        user.setNickName("用户1234");
        user.setPhone("13800001234");
        // The screen reads the stored user when it starts, so setUserInfo has to come first.
        UserManager.getInstance().setUserInfo(user);
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("用户1234", ((TextView) info.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("13800001234", ((TextView) info.findViewById(R.id.tvPhone)).getText().toString());

        info.findViewById(R.id.btnLogout).performClick();
        // Logging out clears the stored user and closes the screen.
        assertNull(UserManager.getInstance().getUserInfo());
        assertTrue(info.isFinishing());
    }

    @Test
    public void passwordScreenOpensFromSignInAndRefusesTheCode() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tvForgetPassword).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ModifyPasswordActivity reset = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        type(reset, R.id.etInputPhone, "13800001234");
        type(reset, R.id.etInputCode, "123456");
        type(reset, R.id.etInputPassword, "new-secret");
        // The confirm button stays disabled until the repeated password is entered too.
        assertFalse(reset.findViewById(R.id.btnConfirm).isEnabled());
        type(reset, R.id.etConfirmInputPassword, "new-secret");
        assertTrue(reset.findViewById(R.id.btnConfirm).isEnabled());

        reset.findViewById(R.id.btnConfirm).performClick();
        // The result arrives later, so this polls up to 300 times at 10 ms, about 3 seconds, for
        // the first toast.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The code 123456 is rejected with the wrong-code toast.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The back arrow finishes the reset screen.
        reset.findViewById(R.id.iv_left_back).performClick();
        assertTrue(reset.isFinishing());
    }
}
