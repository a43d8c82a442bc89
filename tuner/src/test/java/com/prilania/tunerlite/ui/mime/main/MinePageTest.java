/*
 * Checks the personal page: its two switches and the chosen metronome sound survive a restart, its
 * rows open the privacy, terms, about and feedback screens, and the VIP entry and account area
 * follow the signed-in user's membership. Each test starts and ends signed out, as the user sits
 * on a shared singleton. One helper signs in a member; another clicks a view and returns the class
 * of the screen it started.
 */
package com.prilania.tunerlite.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.modulepay.activity.VipActivity;
import com.brarefen.modulepay.utils.PayUtils;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.activity.userinfo.UserInfoActivity;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;
import com.prilania.tunerlite.ui.mime.metronome.MetronomeSoundEffectActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class MinePageTest {

    /**
     * Running both before and after each test keeps a user set by one test out of the next.
     */
    @Before
    @After
    public void signedOut() {
        UserManager.getInstance().logout();
    }

    /** Makes the signed-in user a member for 30 days: only tests do this. */
    private static void signInAsMember() {
        UserInfo user = new UserInfo();
        user.setUserId("13800001234");
        user.setToken("token-1");
        user.setNickName("用户1234");
        user.setPhone("13800001234");
        user.setVipType(4);
        // 30 days is 30 × 86,400,000 = 2,592,000,000 ms, above the int maximum, so the L suffix
        // keeps the product from overflowing.
        user.setVipExpire(System.currentTimeMillis() + 30 * 86_400_000L);
        UserManager.getInstance().setUserInfo(user);
    }

    /**
     * Throws if the click started nothing, as getNextStartedActivity then returns null.
     */
    private static String started(Activity from, int clickedId) {
        from.findViewById(clickedId).performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchesAndTheChosenSoundComeBackOnTheNextStart() {
        ActivityController<MineActivity> first = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = first.get();
        ((CompoundButton) mine.findViewById(R.id.st_gxh)).setChecked(false);
        ((CompoundButton) mine.findViewById(R.id.st_pmkq)).setChecked(false);
        mine.findViewById(R.id.ll_mine_metronome).performClick();
        Intent pick = shadowOf(mine).getNextStartedActivity();
        assertEquals(MetronomeSoundEffectActivity.class.getName(), pick.getComponent().getClassName());
        MetronomeSoundEffectActivity sounds = Robolectric.buildActivity(MetronomeSoundEffectActivity.class, pick).setup().get();
        RecyclerView list = sounds.findViewById(R.id.rv);
        // Picking the third sound closes the chooser at once.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(sounds.isFinishing());
        // The first page is torn down fully, so the fresh page below must get the switch states
        // and sound name from what the first left behind, not from the same object.
        first.pause().stop().destroy();

        MineActivity again = Robolectric.setupActivity(MineActivity.class);
        assertFalse(((CompoundButton) again.findViewById(R.id.st_gxh)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.st_pmkq)).isChecked());
        assertEquals("拍手", ((TextView) again.findViewById(R.id.tv_sound_effect)).getText().toString());
    }

    @Test
    public void linksOpenPrivacyTermsAboutAndFeedback() {
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);

        mine.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = shadowOf(mine).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        mine.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("agreement", shadowOf(mine).getNextStartedActivity().getStringExtra("type"));
        assertEquals(AboutActivity.class.getName(), started(mine, R.id.ll_mine_about_us));
        assertEquals(FeedbackActivity.class.getName(), started(mine, R.id.ll_mine_message));
        mine.findViewById(R.id.iv_left_back).performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void withoutAMemberTheVipGatesStayClosed() {
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        assertEquals(View.GONE, mine.findViewById(R.id.vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.clLogin).getVisibility());

        // With nobody signed in, checkVip returns false and starts the VIP screen.
        assertFalse(PayUtils.checkVip(mine));
        assertEquals(VipActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        UserInfo expired = new UserInfo();
        expired.setToken("token-1");
        expired.setVipType(4);
        // Expired one millisecond ago: the token makes the user logged in, yet checkVip still
        // refuses.
        expired.setVipExpire(System.currentTimeMillis() - 1);
        UserManager.getInstance().setUserInfo(expired);
        assertTrue(PayUtils.isLoggedIn());
        assertFalse(PayUtils.checkVip(mine));
    }

    @Test
    public void aMemberSeesTheVipEntryAndTheirAccount() {
        signInAsMember();
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);

        assertEquals(View.VISIBLE, mine.findViewById(R.id.vip).getVisibility());
        assertEquals("用户1234", ((TextView) mine.findViewById(R.id.tv_name_user)).getText().toString());
        assertTrue(PayUtils.checkVip(mine));
        // For a valid member checkVip passes without starting any screen.
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertEquals(VipActivity.class.getName(), started(mine, R.id.vip));
        assertEquals(UserInfoActivity.class.getName(), started(mine, R.id.clLogin));

        // The page is not rebuilt after logout, so the account area picks its target at click
        // time.
        UserManager.getInstance().logout();
        assertEquals(LoginActivity.class.getName(), started(mine, R.id.clLogin));
    }
}
