/*
 * Robolectric tests of the metronome tab, TwoMainFragment, hosted in a plain AppCompatActivity
 * that uses the app theme. Each test sets up a user with a chosen VIP type, or none, and opens the
 * tab. It then clicks views or touches the knob and checks the presenter's private state, the
 * SoundPool shadow's playbacks for each raw sound, and which beat cells are lit or visible. Time
 * is advanced by idling the main looper for exact spans, which lets tick timing be checked to the
 * millisecond. The logout after each test clears the user, which the next test would otherwise
 * inherit.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.VTBApplication;
import com.brarefen.modulepay.utils.PayUtils;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;
import com.prilania.tunerlite.ui.mime.metronome.MetronomeSoundEffectActivity;
import com.prilania.tunerlite.ui.mime.metronome.SoundEffectProfile;
import com.prilania.tunerlite.ui.mime.metronome.presenter.MetronomePresenter;
import com.prilania.tunerlite.widget.view.RotateView;
import com.xcdjl.wyyytyq.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class TwoMainFragmentTest {
    private ActivityController<AppCompatActivity> host;
    private TwoMainFragment fragment;

    @After
    public void logout() {
        UserManager.getInstance().logout();
    }

    /**
     * Fakes a logged-in user whose VIP lasts 30 days from now; in these tests type 1 plays freely
     * and type 0 is sent to the VIP screen.
     */
    private static void becomeUser(int vipType) {
        UserInfo u = new UserInfo();
        u.setVipType(vipType);
        u.setVipExpire(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        UserManager.getInstance().setUserInfo(u);
    }

    /** The tab as MainActivity shows it, in a plain activity with the app's theme. */
    private View openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup creates the window and inflates the views.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        fragment = TwoMainFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the posted work so the tab's views show their initial values before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    private MetronomePresenter presenter() {
        return ReflectionHelpers.getField(fragment, "metronomePresenter");
    }

    /**
     * The playbacks of one raw sound on the presenter's SoundPool, in play order.
     */
    private List<ShadowSoundPool.Playback> played(int rawId) {
        return shadowOf((android.media.SoundPool) ReflectionHelpers.getField(presenter(), "soundPool"))
                .getResourcePlaybacks(rawId);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the index of the last cell whose private beat flag is set, or -1 when no cell is
     * lit.
     */
    private static int litCell(View root) {
        LinearLayout cells = root.findViewById(R.id.ll_beats);
        int lit = -1;
        for (int i = 0; i < cells.getChildCount(); i++) {
            if ((boolean) ReflectionHelpers.getField(cells.getChildAt(i), "beat")) {
                lit = i;
            }
        }
        return lit;
    }

    /**
     * Counts only visible cells, because cells beyond the meter's count are hidden rather than
     * removed.
     */
    private static int visibleCells(View root) {
        LinearLayout cells = root.findViewById(R.id.ll_beats);
        int n = 0;
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    @Test
    public void playAt120In4Of4TicksEvery500msWithTheFirstBeatAccented() {
        becomeUser(1);
        View root = openTab();
        assertEquals("120", text(root, R.id.tv_bpm_value));
        assertEquals("4/4", text(root, R.id.tv_meter_value));

        root.findViewById(R.id.v_metronome_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(presenter().isPlaying);
        assertEquals("暂停", text(root, R.id.tv_play));

        // At 120 bpm one beat lasts 60000 / 120 = 500 ms. The loop advances 499 ms and checks that
        // no new tick has played, then 1 ms more, so each tick lands exactly at start + beat *
        // 500.
        long start = SystemClock.uptimeMillis();
        for (int beat = 0; beat < 6; beat++) {
            if (beat > 0) {
                ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
                assertEquals(beat, played(R.raw.metronome_wood).size());
                ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            }
            assertEquals(start + beat * 500L, SystemClock.uptimeMillis());
            List<ShadowSoundPool.Playback> plays = played(R.raw.metronome_wood);
            assertEquals(beat + 1, plays.size());
            // With four beats per bar the lit cell runs 0, 1, 2, 3, 0, 1, and only beats 0 and 4
            // play at a raised rate as the accent.
            assertEquals(beat % 4, litCell(root));
            float rate = plays.get(beat).rate;
            assertTrue("beat " + beat + " rate " + rate, beat % 4 == 0 ? rate > 1f : rate == 1f);
        }
    }

    @Test
    public void stopEndsTheTicks() {
        becomeUser(1);
        View root = openTab();
        root.findViewById(R.id.v_metronome_play).performClick();
        // 1200 ms covers the ticks at 0, 500 and 1000 ms, hence three plays. After the stop, 3000
        // ms more must add none.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(3, played(R.raw.metronome_wood).size());

        root.findViewById(R.id.v_metronome_play).performClick();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);

        assertFalse(presenter().isPlaying);
        assertEquals(3, played(R.raw.metronome_wood).size());
        assertEquals("播放", text(root, R.id.tv_play));
    }

    @Test
    public void aNewUserPlaysOnceThroughTheSignInAndThenMeetsTheVipCheck() {
        View root = openTab();
        root.findViewById(R.id.v_metronome_play).performClick();
        assertTrue(presenter().isPlaying);
        root.findViewById(R.id.v_metronome_play).performClick();
        assertNull(shadowOf(host.get()).getNextStartedActivity());

        root.findViewById(R.id.v_metronome_play).performClick();
        assertFalse(presenter().isPlaying);
        assertEquals("com.brarefen.modulepay.activity.VipActivity",
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PayUtils.isVip());
    }

    @Test
    public void aLoggedInUserWithoutVipIsSentToTheVipScreenInsteadOfPlaying() {
        // A logged-in user without VIP is refused: after 1000 ms nothing is playing and no sound
        // has been played.
        becomeUser(0);
        View root = openTab();
        root.findViewById(R.id.v_metronome_play).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        assertFalse(presenter().isPlaying);
        assertTrue(played(R.raw.metronome_wood).isEmpty());
        assertEquals("com.brarefen.modulepay.activity.VipActivity",
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plusMinusAndTheKnobKeepTheTempoWithin60To400() {
        View root = openTab();
        // Each button moves the tempo by 1 from the default of 120.
        root.findViewById(R.id.iv_bpm_add).performClick();
        assertEquals(121, presenter().getBpm());
        assertEquals("121", text(root, R.id.tv_bpm_value));
        root.findViewById(R.id.iv_bpm_reduce).performClick();
        root.findViewById(R.id.iv_bpm_reduce).performClick();
        assertEquals(119, presenter().getBpm());

        RotateView knob = root.findViewById(R.id.rotate_view);
        // The knob centre and a radius of half the smaller half-size keep every touch inside the
        // view.
        float cx = knob.getWidth() / 2f, cy = knob.getHeight() / 2f, r = Math.min(cx, cy) / 2;
        assertTrue(r > 0);
        // a quarter turn clockwise, from the left to the top, is a quarter of 300 degrees' range
        touch(knob, MotionEvent.ACTION_DOWN, cx - r, cy);
        touch(knob, MotionEvent.ACTION_MOVE, cx, cy - r);
        int turned = presenter().getBpm();
        // Worked through: 90 / 300 * 340 = 102, so 119 + 102 = 221, allowing 1 for rounding.
        assertEquals(119 + Math.round(90 / 300f * 340), turned, 1);
        assertEquals(String.valueOf(turned), text(root, R.id.tv_bpm_value));
        // on to the right, bottom and left: past the end of the range
        touch(knob, MotionEvent.ACTION_MOVE, cx + r, cy);
        touch(knob, MotionEvent.ACTION_MOVE, cx, cy + r);
        touch(knob, MotionEvent.ACTION_MOVE, cx - r, cy);
        // Three more quarter turns would add about 306, which passes 400, so the tempo clamps
        // there and the add button then changes nothing.
        assertEquals(400, presenter().getBpm());
        root.findViewById(R.id.iv_bpm_add).performClick();
        assertEquals(400, presenter().getBpm());
        assertEquals("400", text(root, R.id.tv_bpm_value));
        // four quarter turns back
        touch(knob, MotionEvent.ACTION_MOVE, cx, cy + r);
        touch(knob, MotionEvent.ACTION_MOVE, cx + r, cy);
        touch(knob, MotionEvent.ACTION_MOVE, cx, cy - r);
        touch(knob, MotionEvent.ACTION_MOVE, cx - r, cy);
        // Four quarter turns take away about 408 from 400, which passes 60, so the tempo clamps at
        // the lower end.
        assertEquals(60, presenter().getBpm());
        root.findViewById(R.id.iv_bpm_reduce).performClick();
        assertEquals(60, presenter().getBpm());
        assertEquals("60", text(root, R.id.tv_bpm_value));
    }

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event at view-local coordinates, recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theMeterButtonsChangeTheNumberOfCells() {
        View root = openTab();
        assertEquals(4, visibleCells(root));

        // Two presses step 4/4 to 6/8, and a third wraps round to 2/2, so the meters form a cycle;
        // one reduce from 2/2 goes back to 6/8 with its six cells.
        root.findViewById(R.id.iv_meter_note_add).performClick();
        root.findViewById(R.id.iv_meter_note_add).performClick();
        assertEquals("6/8", text(root, R.id.tv_meter_value));
        assertEquals(6, visibleCells(root));
        assertEquals(6, presenter().getBeats());

        root.findViewById(R.id.iv_meter_note_add).performClick();
        assertEquals("2/2", text(root, R.id.tv_meter_value));
        assertEquals(2, visibleCells(root));
        root.findViewById(R.id.iv_meter_note_reduce).performClick();
        assertEquals(6, visibleCells(root));
    }

    @Test
    public void aTypedTempoIsSetAndAnEmptyOrOutOfRangeEntryIsRefused() {
        View root = openTab();
        root.findViewById(R.id.tv_bpm_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView field = dialog.findViewById(R.id.et_content);

        // The empty entry and 59 and 401, each just outside 60 to 400, leave the dialog open, show
        // their own toast and keep the tempo at 120.
        for (String refused : new String[]{"", "59", "401"}) {
            field.setText(refused);
            dialog.findViewById(R.id.tv_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isShowing());
            assertEquals(refused.isEmpty() ? "请输入速度" : "速度需在 60 ~ 400 之间", ShadowToast.getTextOfLatestToast());
            assertEquals(120, presenter().getBpm());
        }
        field.setText("200");
        dialog.findViewById(R.id.tv_confirm).performClick();

        // A valid entry closes the dialog and applies the tempo without any looper idling.
        assertFalse(dialog.isShowing());
        assertEquals(200, presenter().getBpm());
        assertEquals("200", text(root, R.id.tv_bpm_value));
    }

    @Test
    public void theSoundChosenOnTheSoundEffectScreenIsStoredAndPlayed() {
        becomeUser(1);
        View root = openTab();
        // The tab is paused while the sound-effect screen is in front and resumed before playing,
        // as happens when returning from another activity.
        host.pause();

        MetronomeSoundEffectActivity screen = Robolectric.setupActivity(MetronomeSoundEffectActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv);
        // The third row is the clap sound; clicking it stores the choice and finishes the screen.
        assertEquals("拍手", text(list.getChildAt(2), R.id.tv_content));
        list.getChildAt(2).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("拍手", new SoundEffectProfile(screen).getSelectedEffect());

        host.resume();
        root.findViewById(R.id.v_metronome_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle after the click gives only the first tick, and it uses the clap sound instead
        // of wood.
        assertEquals(1, played(R.raw.metronome_clap).size());
        assertTrue(played(R.raw.metronome_wood).isEmpty());
    }

    @Test
    public void withTheSoundSwitchedOffTheBeatsTickSilently() {
        becomeUser(1);
        // Sound is switched off in the stored profile before the tab opens.
        new SoundEffectProfile(VTBApplication.getContext()).setEnabled(false);
        View root = openTab();
        root.findViewById(R.id.v_metronome_play).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // After 500 ms the second cell is lit even though nothing has played.
        assertEquals(1, litCell(root));
        assertTrue(played(R.raw.metronome_wood).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void drawTheTab() throws Exception {
        becomeUser(1);
        View root = openTab();
        root.findViewById(R.id.v_metronome_play).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Draws the whole decor view at the configured 360x640 dp xhdpi size to a PNG under
        // target/screens.
        View decor = host.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/screens/metronome_tab.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }
}
