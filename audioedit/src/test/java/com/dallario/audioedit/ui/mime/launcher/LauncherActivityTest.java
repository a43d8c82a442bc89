/*
 * Robolectric tests of the launcher's consent flow on a fresh database each time. On a first start
 * the launcher shows the consent dialog and starts nothing until the user answers. Agreeing opens
 * MainActivity and fills the database. With consent already stored, the launcher skips the dialog.
 * Declining finishes the launcher with nothing started. The dialog's two links open the agreement
 * and privacy screens while the dialog stays up. start builds the launcher and drains the main
 * looper, so posted work has run before any assertion.
 */
package com.dallario.audioedit.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.EventTracker;
import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.AlbumJson;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LauncherActivityTest {

    /**
     * Each test starts the app with a fresh database, as a new install does (reset before, not
     * after, so the launcher threads of the test before have ended).
     */
    @Before
    public void forgetDatabase() throws Exception {
        // DatabaseManager keeps its singleton in a private static field named instance. It is
        // closed and set to null through reflection, so getInstance builds a new one.
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        DatabaseManager db = (DatabaseManager) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }

    private static LauncherActivity start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // idle runs only the tasks already due on the main looper; delayed tasks are left unrun.
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstStartAsksConsentThenOpensMainWithAlbumsAndSongsStored() throws Exception {
        LauncherActivity launcher = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is started while the dialog is waiting for an answer.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        dialog.findViewById(R.id.tv_agree).performClick();

        assertStarted(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
        assertTrue(EventTracker.isPrivacyAccepted(launcher));
        DatabaseManager db = DatabaseManager.getInstance(launcher);
        List<AlbumJson> rain = db.getAlbumDao().queryByTitle("助你入眠白噪音系列丨雷雨音效全集");
        // The rows are stored off the test thread, so the query is retried up to 100 times at 50
        // ms intervals, about 5 seconds, before the count is checked.
        for (int i = 0; i < 100 && rain.isEmpty(); i++) {
            Thread.sleep(50);
            rain = db.getAlbumDao().queryByTitle("助你入眠白噪音系列丨雷雨音效全集");
        }
        // The rain title matches three rows, the first titled 窗外的雷雨, and the sleep title matches
        // two. Song kinds must come back as 儿歌 then 民歌, in that order.
        assertEquals(3, rain.size());
        assertEquals("窗外的雷雨", rain.get(0).getTitle1());
        assertEquals(2, db.getAlbumDao().queryByTitle("强效催眠一听入睡|睡前催眠一听就困|快速入睡").size());
        assertEquals(List.of("儿歌", "民歌"), db.getSongDao().getAllKinds());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // Stores consent before the launch, as for a user who agreed on an earlier start.
        EventTracker.setPrivacyAccepted(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = start();

        // A null latest dialog means the consent dialog was never created.
        assertNull(ShadowDialog.getLatestDialog());
        assertStarted(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void decliningConsentEndsTheApp() {
        LauncherActivity launcher = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();

        // Declining finishes the launcher without storing consent.
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(EventTracker.isPrivacyAccepted(launcher));
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePrivacyPolicy() {
        LauncherActivity launcher = start();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_agreement).performClick();
        // Each intent is taken right after its click, so each one is paired with the link that
        // started it.
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        dialog.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(launcher).getNextStartedActivity();

        assertStarted(UserPrivacyOrAgreementActivity.class, agreement);
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals("极乐", agreement.getStringExtra("replayAppName"));
        assertStarted(UserPrivacyOrAgreementActivity.class, privacy);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        // The links open screens on top without closing the consent dialog, so the user can still
        // answer after reading them.
        assertTrue(dialog.isShowing());
    }
}
