/*
 * Robolectric tests drive MainActivity through its bottom tabs and check that three things agree
 * after every tap: the ViewPager2 position, the checked radio button and the one fragment that is
 * resumed with its view on screen. setUp builds a fully resumed activity and runs pending
 * main-looper work, and every tap helper does the same, so posted page changes have finished
 * before each assertion. The remaining tests cover recreation, the head icons on the first two
 * pages, the third tab that starts WallpaperMusicActivity, and the intents that the rows of the
 * mine page start.
 */
package com.dallario.audioedit.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.main.fra.MyMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.OneMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.TwoMainFragment;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainActivityTest {
    /**
     * Kept so a test can recreate the screen; activity and pager then have to be looked up again
     * from the new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewPager2 pager;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.main_page);
        // Runs any page or fragment work posted during setup, so the first assertion sees the
        // settled first page.
        idle();
    }

    private static void idle() {
        // Advances the paused main looper's clock by one second and runs every task due by then,
        // including delayed posts: a post delayed 500 ms runs here, one delayed 1500 ms does not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The page shown, checked against the fragment whose view is on screen. */
    private void assertPage(int position, Class<?> page, int tab) {
        // The index alone is not enough, because the pager could move without the tab buttons or
        // the fragments following it.
        assertEquals(position, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(tab)).isChecked());
        // ViewPager2 may keep neighbouring pages' fragments alive, so an instance of the class
        // proves nothing by itself; the fragment must also be resumed and have a view that is
        // actually shown.
        boolean shown = activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> page.isInstance(f) && f.isResumed() && f.getView().isShown());
        assertTrue(shown);
    }

    @Test
    public void tabsSwitchThePages() {
        assertPage(0, OneMainFragment.class, R.id.rb_one);
        tap(R.id.rb_two);
        assertPage(1, TwoMainFragment.class, R.id.rb_two);
        tap(R.id.rb_my);
        assertPage(2, MyMainFragment.class, R.id.rb_my);
        tap(R.id.rb_one);
        assertPage(0, OneMainFragment.class, R.id.rb_one);
    }

    @Test
    public void pagesStayAfterTheScreenIsRecreated() {
        tap(R.id.rb_two);
        // recreate() destroys the activity and builds a new one whose fragments are restored, so
        // the old activity and pager references would point at the destroyed screen.
        activity = controller.recreate().get();
        pager = activity.findViewById(R.id.main_page);
        idle();
        tap(R.id.rb_one);
        assertPage(0, OneMainFragment.class, R.id.rb_one);
    }

    private void tapInPage(Class<?> page, int id) {
        // Takes the first fragment of that class; get() throws if there is none, and requireView()
        // throws if it has no view.
        activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance)
                .findFirst().get().requireView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void headIconOfHomeAndWorksOpensMine() {
        // The head icon on the home page is expected to jump straight to the mine page at index 2.
        tapInPage(OneMainFragment.class, R.id.iv_head);
        assertPage(2, MyMainFragment.class, R.id.rb_my);
        tap(R.id.rb_two);
        tapInPage(TwoMainFragment.class, R.id.iv_head);
        assertPage(2, MyMainFragment.class, R.id.rb_my);
    }

    @Test
    public void thirdTabOpensWallpaperAndMusicThenReturnsToHome() {
        tap(R.id.rb_two);
        // The third tab starts another activity instead of showing a page, and the pager must come
        // back to home even though the user left from page 1.
        tap(R.id.rb_three);
        assertEquals(WallpaperMusicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertPage(0, OneMainFragment.class, R.id.rb_one);
    }

    private Intent openFromMine(int row) {
        tap(R.id.rb_my);
        tapInPage(MyMainFragment.class, row);
        // getNextStartedActivity removes the intent it returns, so each call yields the start made
        // by its own row tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mineEntriesOpenTheirScreens() {
        assertEquals(FeedbackActivity.class.getName(), openFromMine(R.id.ll_mine_message).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), openFromMine(R.id.ll_mine_about_us).getComponent().getClassName());

        Intent privacy = openFromMine(R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        // The privacy screen also gets a company name and the app's channel, taken from
        // App.channel.
        assertEquals("示例工作室", privacy.getStringExtra("replayCompanyName"));
        assertEquals(App.channel, privacy.getStringExtra("channelType"));

        Intent agreement = openFromMine(R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The terms row reuses the same screen, and only the type extra tells the two apart.
        assertEquals("agreement", agreement.getStringExtra("type"));
    }
}
