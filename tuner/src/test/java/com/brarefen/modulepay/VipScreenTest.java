/*
 * Robolectric tests of the membership purchase screen on a fixed 360x640 dp xhdpi screen with
 * native graphics. Each test starts and ends signed out and sets a user through UserManager when
 * it needs one. Products and payment results are fed by writing LiveData fields reached by
 * reflection: the activity's PayViewModel for the product list, the presenter's for order ids and
 * token checks. The main looper is idled after each post so observers run, and results that arrive
 * later are polled up to 200 times at 10 ms.
 */
package com.brarefen.modulepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.brarefen.common.utils.AppConfig;
import com.brarefen.modulepay.activity.PayNoticeActivity;
import com.brarefen.modulepay.activity.VipActivity;
import com.brarefen.modulepay.adapter.AppProductAdapter;
import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.model.PayViewModel;
import com.brarefen.modulepay.utils.PayActions;
import com.brarefen.modulepay.utils.PayUtils;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.bean.UserEvent;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.constant.UserConstants;
import com.lorvadex.module_user.manager.UserManager;
import com.xcdjl.wyyytyq.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipScreenTest {

    /**
     * Runs before and after each test so a user set by one test never carries into the next
     * through the shared UserManager instance.
     */
    @Before
    @After
    public void signedOut() {
        UserManager.getInstance().logout();
    }

    /** A user of the sign-in service; vipDays > 0 is a membership this test grants. */
    static UserInfo user(int vipType, int vipDays) {
        UserInfo user = new UserInfo();
        user.setUserId("13800001234");
        user.setToken("token-1");
        user.setNickName("用户1234");
        user.setVipType(vipType);
        // Expiry is now plus vipDays whole days in milliseconds; the long literal matters because
        // 30 days is 2,592,000,000 ms, past the int maximum of 2,147,483,647. A negative vipDays
        // gives a membership that has already expired.
        user.setVipExpire(System.currentTimeMillis() + vipDays * 86_400_000L);
        return user;
    }

    private static ProductInfo product(int id, String title, int vipType, float price, int isDefault, String average) {
        ProductInfo info = new ProductInfo();
        info.setId(id);
        info.setProductName(title);
        info.setVipType(vipType);
        // Every product gets an original price of twice its price.
        info.setOriginalPrice(price * 2);
        info.setPrice(price);
        // isDefault 1 marks the product the adapter is expected to move to the front.
        info.setIsDefault(isDefault);
        info.setContext(average);
        return info;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // Looks for a declared field on the class and then on each superclass, since payViewModel
        // and presenter may be declared on a base class; NoSuchFieldException is rethrown only
        // once Object has been searched without a match.
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    /** The product list as PayViewModel posts it from a pay server that answers (the stand-in never does). */
    private static void serverLists(VipActivity activity) throws Exception {
        PayViewModel model = field(activity, "payViewModel");
        // Posted in the order 11, 12, 13 with 13 as the default; the ordering test expects the
        // adapter to show 13, 11, 12.
        model.appProductInfos.setValue(Arrays.asList(
                product(11, "月度会员", 1, 15f, 0, ""),
                product(12, "年度会员", 4, 68f, 0, "低至0.19元/天"),
                product(13, "季度会员", 2, 30f, 1, "")));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTheServerUnreachableAndAPayAttemptFindsNoProduct() {
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        idle();

        // With no product list posted the adapter stays empty, and a pay click shows the error
        // toast without leaving the screen.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvPayProduct)).getAdapter().getItemCount());
        activity.findViewById(R.id.tvAliPay).performClick();
        assertEquals("获取会员信息错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void productsShowTheBadgedOneFirstAndTheYearlyOneSelected() throws Exception {
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        serverLists(activity);
        idle();

        RecyclerView list = activity.findViewById(R.id.rvPayProduct);
        AppProductAdapter adapter = (AppProductAdapter) list.getAdapter();
        // The default product moves to the front while the other two keep their posted order.
        assertEquals(Arrays.asList(13, 11, 12), Arrays.asList(adapter.getItem(0).getProductId(),
                adapter.getItem(1).getProductId(), adapter.getItem(2).getProductId()));
        // Position 2 is the yearly product: it shows its per-day average and its top view, while
        // the first row's top view is INVISIBLE (space kept) and its empty average is GONE.
        View yearly = list.getLayoutManager().findViewByPosition(2);
        assertEquals("年度会员", ((TextView) yearly.findViewById(R.id.tvPayType)).getText().toString());
        assertEquals("低至0.19元/天", ((TextView) yearly.findViewById(R.id.tvPingjun)).getText().toString());
        assertEquals(View.VISIBLE, yearly.findViewById(R.id.clTop).getVisibility());
        assertEquals(View.INVISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.clTop).getVisibility());
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvPingjun).getVisibility());

        View root = activity.getWindow().getDecorView();
        // Draws the laid-out window into a bitmap and writes it as a PNG; native graphics mode
        // lets this produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/vip.png");
        // Creates the output directory on a first run; nothing about the image is asserted.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aSignedOutPayAttemptOpensSignIn() throws Exception {
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        serverLists(activity);
        idle();

        activity.findViewById(R.id.tvAliPay).performClick();
        // Without a signed-in user, a pay click starts the sign-in screen instead of trying to
        // create an order.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInPayAttemptEndsUnpaid() throws Exception {
        UserManager.getInstance().setUserInfo(user(0, 0));
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        serverLists(activity);
        idle();

        activity.findViewById(R.id.tvAliPay).performClick();
        idle();
        // With a user but no reachable server the order fails, yet the pay event counter in the
        // event_tracker preferences goes from 0 to 1, so the attempt is counted anyway.
        assertEquals("创建订单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.getSharedPreferences("event_tracker", 0).getInt(PayActions.payEvent, 0));

        // Had the server created the order, Alipay's answer decides; the stand-in never answers paid.
        PayViewModel presenterModel = field(field(activity, "presenter"), "payViewModel");
        presenterModel.aliPayPreId.setValue("order-1");
        // Polls up to 200 times at 10 ms, about 2 seconds, idling the main looper each time so a
        // result delivered from another thread can show its toast.
        for (int i = 0; i < 200 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the user without membership and the screen open.
        assertFalse(PayUtils.isVip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWeChatPaymentFailureBroadcastReachesTheScreen() {
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        // The broadcast is limited to this app's package; the screen's receiver must turn it into
        // the failure toast.
        activity.sendBroadcast(new Intent(PayActions.ACTION_PAY_FAIL).setPackage(activity.getPackageName()));
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(PayUtils.isVip());
    }

    @Test
    public void aMemberSeesTheActiveStatusAndCannotBuyTheSameTypeAgain() throws Exception {
        // Type 4 with 30 days left: the status and nickname are shown, and the pay click on the
        // selected yearly product, also type 4, is refused with a toast.
        UserManager.getInstance().setUserInfo(user(4, 30));
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        serverLists(activity);
        idle();

        assertEquals("已开通", ((TextView) activity.findViewById(R.id.tvVipStatus)).getText().toString());
        assertEquals("用户1234", ((TextView) activity.findViewById(R.id.tvNickName)).getText().toString());
        activity.findViewById(R.id.tvAliPay).performClick();
        assertEquals("您已购买该类型会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredMembershipIsDroppedWhenTheScreenOpens() {
        // Expiry one day in the past; opening the screen resets the stored type to 0, so isVip
        // reports false.
        UserManager.getInstance().setUserInfo(user(4, -1));
        Robolectric.setupActivity(VipActivity.class);

        assertEquals(0, UserManager.getInstance().getUserInfo().getVipType());
        assertFalse(PayUtils.isVip());
    }

    /** Collects the user events posted on the event bus. */
    public static class Events {
        /**
         * Registered only around the token post, so it records just the events that post causes.
         */
        final List<UserEvent> got = new ArrayList<>();

        @Subscribe
        public void onUserEvent(UserEvent event) {
            got.add(event);
        }
    }

    @Test
    public void aRefusedTokenSignsOutAndPostsTheLogoutEvent() throws Exception {
        UserManager.getInstance().setUserInfo(user(0, 0));
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            PayViewModel presenterModel = field(field(activity, "presenter"), "payViewModel");
            // LiveData setValue on the main thread reaches active observers at once, so the
            // sign-out and the logout event happen before unregister runs.
            presenterModel.tokenVaild.setValue(false);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, UserManager.getInstance().getUserInfo());
        assertEquals(1, events.got.size());
        assertEquals(UserConstants.EVENT_LOGOUT, events.got.get(0).type);
    }

    @Test
    public void thePurchaseNoticeFillsInTheAppAndCompanyNames() throws Exception {
        // On a device the library's own UtilsFileProvider (from its merged manifest) does this at start.
        Utils.init(RuntimeEnvironment.getApplication());
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        activity.findViewById(R.id.tvPayDetail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayNoticeActivity.class.getName(), intent.getComponent().getClassName());

        PayNoticeActivity notice = Robolectric.buildActivity(PayNoticeActivity.class, intent).setup().get();
        WebView web = notice.findViewById(R.id.wvContent);
        String html = null;
        // The notice page loads its HTML later, so this polls for about 2 seconds until a
        // loadDataWithBaseURL call is recorded.
        for (int i = 0; i < 200 && html == null; i++) {
            Thread.sleep(10);
            idle();
            if (shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                html = shadowOf(web).getLastLoadDataWithBaseURL().data;
            }
        }
        assertEquals("购买须知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // The heading uses AppConfig.appName and the company text is present; no '***' or '###'
        // may remain in the page.
        assertTrue(html.contains(AppConfig.appName + "会员购买须知") && html.contains("由示例软件工作室提供"));
        assertFalse(html.contains("***") || html.contains("###"));
    }
}
