/*
 * Checks the launch flow and the main screen. First start shows a consent dialog whose agree
 * button opens the main screen; a later start skips straight there; declining ends the app; the
 * two links open the privacy and agreement texts. Also checks that each bottom tab selects its
 * page and that a second start of the main screen does not seed the songs again.
 */
package com.prilania.tunerlite.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.ui.mime.main.MainActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The singleton is cleared before the file is deleted, so the next getInstance opens a fresh
     * database instead of reusing the old handle.
     */
    @Before
    public void freshDatabase() throws Exception {
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        RuntimeEnvironment.getApplication().deleteDatabase("guitar.db");
    }

    private LauncherActivity launch() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Idles so work posted at start, such as showing the dialog or starting the next screen,
        // has run before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartAsksConsentThenOpensMainAndLaterStartsSkipIt() {
        LauncherActivity first = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());

        consent.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Clears recorded dialogs so a null below proves the second launch showed none; skipping
        // it rests on the first launch's agreement being kept.
        ShadowDialog.reset();
        LauncherActivity second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningConsentEndsTheAppAndTheLinksOpenTheirTexts() {
        LauncherActivity activity = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(UserPrivacyOrAgreementActivity.AgreementType.privacy.name(), privacy.getStringExtra("type"));
        consent.findViewById(R.id.tv_agreement).performClick();
        assertEquals(UserPrivacyOrAgreementActivity.AgreementType.agreement.name(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        // Declining finishes the launcher without starting any screen.
        consent.findViewById(R.id.tv_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchPagesAndSongsAreSeededOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my};
        // Tabs are clicked from last to first, so each click moves the pager off the page the
        // previous click chose, and the page index must equal the tab's.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }
        // A second main screen starts after seeding has finished; half a second later the count is
        // still 5, so a filled table is not seeded again.
        waitForSeeding(5);
        Robolectric.buildActivity(MainActivity.class).setup();
        TimeUnit.MILLISECONDS.sleep(500);
        assertEquals(5, DatabaseManager.getInstance(main).getMusicChordEntityDao().getCount());
    }

    /**
     * Polls the row count up to 100 times at 50 ms, about 5 s, stopping once enough rows exist; it
     * never fails on timeout, and then idles the main looper.
     */
    private void waitForSeeding(int rows) throws InterruptedException {
        for (int i = 0; i < 100 && DatabaseManager.getInstance(
                RuntimeEnvironment.getApplication()).getMusicChordEntityDao().getCount() < rows; i++) {
            TimeUnit.MILLISECONDS.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
