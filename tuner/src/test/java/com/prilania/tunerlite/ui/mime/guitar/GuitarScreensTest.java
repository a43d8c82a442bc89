/*
 * Drives the guitar screens end to end under Robolectric: the chord emulator, the sheet list it
 * opens for a result, and the screen that builds, edits and saves chord sheets. Each test starts
 * from a fresh database holding five seeded sheets. RxJava's IO work is made synchronous, so
 * database calls finish before the assertions run. Helpers cover the shared steps: idling the main
 * looper, laying out a list row, reading the emulator's chord labels, opening the list and feeding
 * its result back, clicking inside the latest dialog, and saving through the name dialog. Login
 * state, Rx hooks and the database singleton are reset after every test.
 */
package com.prilania.tunerlite.ui.mime.guitar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.VTBApplication;
import com.example.guitar.GuitarView;
import com.example.guitar.SoundPlayManager;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.entitys.MusicChordEntity;
import com.prilania.tunerlite.widget.drag.DragGridView;
import com.xcdjl.wyyytyq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuitarScreensTest {
    /**
     * Opened in setUp and closed in tearDown; tests read the stored sheets through it to check
     * what the screens wrote.
     */
    private DatabaseManager db;

    @Before
    public void setUp() {
        // IO-scheduled work now runs on the calling thread, so queries and writes started by the
        // screens complete inside the click or idle that triggered them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Deleting the file before getInstance leaves the five inserts below as the whole starting
        // content, which the list counts of 5 and 6 rely on.
        RuntimeEnvironment.getApplication().deleteDatabase("guitar.db");
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // The rows MainActivity seeds into an empty table.
        db.getMusicChordEntityDao().insert(new MusicChordEntity("Hotel California - Eagles", "B m,F# 7,A maj,E maj,G maj,D maj,E m,"),
                new MusicChordEntity("天空之城-吉他谱", "G maj,A m,F maj,E m,D maj,G 7,C maj,E 7,A m7"),
                new MusicChordEntity("小星星-吉他谱", "C maj,G maj,A m,F maj,C maj"),
                new MusicChordEntity("未闻花名", "G maj,E m,C maj,D maj,F maj,A m"),
                new MusicChordEntity("game of thrones theme", "C m,G m,A# m,F m,G# m,D# m,F m7,G maj7"));
    }

    @After
    public void tearDown() throws Exception {
        // The signed-in tests put a user on a shared singleton; logging out keeps later tests on
        // the signed-out path.
        UserManager.getInstance().logout();
        RxJavaPlugins.reset();
        // The instance is closed and then its static field cleared; without clearing it, the next
        // setUp's getInstance would hand back this closed instance.
        db.close();
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs main-looper work due within the next 200 ms of virtual time, which covers posted and
     * short-delayed UI work such as layout passes and dialog bindings.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static View row(Activity activity, int position) {
        return row(activity, position, R.id.rv);
    }

    /**
     * Scrolls and idles so the RecyclerView lays out a holder for the position; for a row never
     * laid out findViewHolderForAdapterPosition returns null and the itemView access throws.
     */
    private static View row(Activity activity, int position, int rvId) {
        RecyclerView rv = activity.findViewById(rvId);
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns each label's text in view order; every child is cast to TextView. An empty list
     * means no sheet is chosen.
     */
    private static List<String> labels(GuitarActivity activity) {
        LinearLayout group = activity.findViewById(R.id.ll_chord_name_group);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            labels.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    /**
     * Returns the first row whose name matches exactly, or null when none does; used to check
     * saves and deletions.
     */
    private MusicChordEntity sheet(String name) {
        for (MusicChordEntity e : db.getMusicChordEntityDao().getAll()) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    /** Opens the emulator's menu, picks "select" and builds the sheet list it starts. */
    private static GuitarMusicActivity openSheetList(GuitarActivity guitar) {
        guitar.findViewById(R.id.iv_more).performClick();
        click(R.id.tv_select);
        // peek leaves the request queued, so pick can later take it with getNext and deliver the
        // list's result against that same intent.
        Intent intent = shadowOf(guitar).peekNextStartedActivityForResult().intent;
        GuitarMusicActivity list = Robolectric.buildActivity(GuitarMusicActivity.class, intent).setup().get();
        idle();
        return list;
    }

    /** Taps a row of the sheet list and hands its result back to the emulator. */
    private static void pick(GuitarActivity guitar, GuitarMusicActivity list, int position) {
        row(list, position).performClick();
        idle();
        // Tapping a row sets the result and finishes the list; receiveResult then hands that code
        // and intent to the emulator as if the list had closed.
        assertTrue(list.isFinishing());
        Intent request = shadowOf(guitar).getNextStartedActivityForResult().intent;
        shadowOf(guitar).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
    }

    /** Clicks a view of the dialog shown last, once its bindings have run. */
    private static void click(int id) {
        // Idles first so the dialog opened by the preceding click is up and bound; with no dialog
        // shown getLatestDialog is null and the lookup throws.
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static GuitarActivity emulator() {
        GuitarActivity guitar = Robolectric.buildActivity(GuitarActivity.class).setup().get();
        idle();
        return guitar;
    }

    @Test
    public void pickingSheetsInTheListChangesTheEmulatorsChords() {
        GuitarActivity guitar = emulator();
        // The emulator shows no chord labels until a sheet is picked.
        assertTrue(labels(guitar).isEmpty());

        GuitarMusicActivity list = openSheetList(guitar);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(5, rv.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // No seeded row shows the menu icon; a sheet saved as editable does, as the creation
            // and deletion tests check.
            assertEquals(View.INVISIBLE, row(list, i).findViewById(R.id.iv_right).getVisibility());
        }
        assertEquals("Hotel California - Eagles", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        pick(guitar, list, 0);
        // The seed ends with a comma: seven chords, no empty entry.
        assertEquals(List.of("Bm", "F#", "Am", "Em", "Gm", "Dm", "Em"), labels(guitar));
        assertEquals("和弦面板「Hotel California - Eagles]", ((TextView) guitar.findViewById(R.id.tv_music_name)).getText().toString());

        // Position 2 is the third seed; its five chords include C twice and both labels stay, so
        // repeats are not merged.
        pick(guitar, openSheetList(guitar), 2);
        assertEquals(List.of("Cm", "Gm", "Am", "Fm", "Cm"), labels(guitar));
    }

    @Test
    public void choosingAChordSetsTheFretsAndStrummingPlaysThem() throws Exception {
        GuitarActivity guitar = emulator();
        pick(guitar, openSheetList(guitar), 0);
        LinearLayout group = guitar.findViewById(R.id.ll_chord_name_group);
        group.getChildAt(0).performClick();
        GuitarView guitarView = guitar.findViewById(R.id.guitar_view);
        // Tapping the first label sets one fret value per string; the same six values return in
        // the sound check below.
        assertArrayEquals(new int[]{-1, 2, 4, 4, 3, 2}, guitarView.getFrets());

        SoundPlayManager sounds = SoundPlayManager.getInstance(guitar.getApplicationContext());
        // Polls up to 500 times at 10 ms, about 5 s, until the last slot of the sound-id table is
        // nonzero; on timeout the loop just stops.
        for (int i = 0; i < 500 && sounds.soundIds[5][8] == 0; i++) {
            Thread.sleep(10);
        }
        // The pool is a static field, hence get(null); clearPlayed drops sounds recorded before
        // the strum so only the strum is judged.
        Field pool = SoundPlayManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool soundPool = shadowOf((android.media.SoundPool) pool.get(null));
        soundPool.clearPlayed();
        // A strum from the 6th string (top) down to the 1st.
        int[] ids = {R.id.bowstring_6, R.id.bowstring_5, R.id.bowstring_4, R.id.bowstring_3, R.id.bowstring_2, R.id.bowstring_1};
        // Touch coordinates must be local to guitarView, so each string's window position is
        // offset by the view's own; half the width and height aims at the string's center.
        int[] origin = new int[2];
        guitarView.getLocationInWindow(origin);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 6; i++) {
            View string = guitarView.findViewById(ids[i]);
            int[] at = new int[2];
            string.getLocationInWindow(at);
            // One gesture: DOWN on the first string, MOVE over the next five with rising event
            // times, then UP where the last move ended.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = at[0] - origin[0] + string.getWidth() / 2f;
            float y = at[1] - origin[1] + string.getHeight() / 2f;
            guitarView.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == 5) {
                guitarView.dispatchTouchEvent(MotionEvent.obtain(t, t + 6, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        String[] rows = {"a", "b", "c", "d", "e", "f"};
        int[] frets = {-1, 2, 4, 4, 3, 2};
        // Each string has resources named by its letter and a fret 0 to 8, and only the one
        // matching the chord's fret may have played. For string index 1, fret 2, only b2 counts;
        // the -1 string matches no fret, so none of a0 to a8 may play.
        for (int i = 0; i < 6; i++) {
            for (int fret = 0; fret <= 8; fret++) {
                int raw = guitar.getResources().getIdentifier(rows[i] + fret, "raw", guitar.getPackageName());
                assertEquals(rows[i] + fret, fret == frets[i], soundPool.wasResourcePlayed(raw));
            }
        }
        screenshot(guitar, "guitar");
    }

    /**
     * Draws the whole window into an ARGB_8888 bitmap and writes it to target/screens/<name>.png,
     * creating the folder and replacing an older file; createBitmap rejects a zero size, so the
     * decor must already be laid out.
     */
    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static CreationMusicActivity creation(Intent intent) {
        CreationMusicActivity activity = Robolectric.buildActivity(CreationMusicActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Selects the chord at that row of the chord list, then presses add to append it to the grid.
     */
    private static void addChord(CreationMusicActivity activity, int position) {
        row(activity, position, R.id.rv_chord).performClick();
        activity.findViewById(R.id.btn_add).performClick();
    }

    /** Saves through tv_confirm and the name dialog. */
    private static void save(CreationMusicActivity activity, String name) {
        activity.findViewById(R.id.tv_confirm).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(name);
        click(R.id.tv_confirm);
        idle();
    }

    @Test
    public void aSheetMadeOfThreeChordsIsNamedSavedAndListed() {
        // With the toMusicList extra, a successful save finishes this screen and starts the sheet
        // list, as checked below.
        CreationMusicActivity activity = creation(new Intent(RuntimeEnvironment.getApplication(), CreationMusicActivity.class).putExtra("toMusicList", true));
        addChord(activity, 7);
        addChord(activity, 9);
        addChord(activity, 4);
        // Position 4 a second time is refused with a toast, so four adds leave three cells.
        addChord(activity, 4);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("已出现在和弦面板中"));
        DragGridView grid = activity.findViewById(R.id.drag_grid_view);
        assertEquals(3, grid.getAdapter().getCount());

        // Confirming the name dialog with an empty field shows a toast and keeps the dialog open.
        activity.findViewById(R.id.tv_confirm).performClick();
        click(R.id.tv_confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请输入音乐名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("我的歌");
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuitarMusicActivity.class.getName(), next.getComponent().getClassName());
        GuitarMusicActivity list = Robolectric.buildActivity(GuitarMusicActivity.class, next).setup().get();
        idle();
        // The five seeds come first, so the new sheet sits at position 5 and shows the menu icon.
        View mine = row(list, 5);
        assertEquals("我的歌", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((TextView) mine.findViewById(R.id.tv_content)).getText().toString().split(",").length);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void editingASheetChangesIt() {
        MusicChordEntity mine = new MusicChordEntity("我的歌", "A m,C maj,G maj");
        mine.setEditable(true);
        db.getMusicChordEntityDao().insert(mine);
        GuitarMusicActivity list = Robolectric.buildActivity(GuitarMusicActivity.class).setup().get();
        // The editable row's menu offers edit, which starts the creation screen with an intent so
        // the sheet's chords load into the grid.
        row(list, 5).findViewById(R.id.iv_right).performClick();
        click(R.id.tv_edit);
        Intent edit = shadowOf(list).getNextStartedActivity();
        CreationMusicActivity activity = creation(edit);
        DragGridView grid = activity.findViewById(R.id.drag_grid_view);
        idle();
        assertEquals(3, grid.getAdapter().getCount());

        // Long-press "C maj" and drag it above the grid, onto the delete region.
        View cell = grid.getChildAt(1);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for 1000 ms of virtual time passes the long-press delay, which starts the
        // drag and reveals the delete region.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        View region = activity.findViewById(R.id.view_delete_region);
        assertEquals(View.VISIBLE, region.getVisibility());
        // y = -40 lies above the grid's top edge in its own coordinates; lifting there removes the
        // cell and hides the region again.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, x, -40, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x, -40, 0));
        assertEquals(View.INVISIBLE, region.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());

        save(activity, "改过的歌");
        MusicChordEntity saved = sheet("改过的歌");
        // The rest is rejoined with commas and no trailing one; a count of 6, five seeds plus this
        // sheet, shows the edit replaced the row instead of adding one.
        assertEquals("A m,G maj", saved.getChords());
        assertEquals(6, db.getMusicChordEntityDao().getCount());
    }

    @Test
    public void deletingTheCurrentSheetAfterConfirmingRemovesItFromListAndEmulator() {
        MusicChordEntity mine = new MusicChordEntity("我的歌", "A m,C maj,G maj");
        mine.setEditable(true);
        db.getMusicChordEntityDao().insert(mine);
        GuitarActivity guitar = emulator();
        // Row 5 is the sheet inserted above, now the emulator's current sheet.
        pick(guitar, openSheetList(guitar), 5);
        assertEquals(List.of("Am", "Cm", "Gm"), labels(guitar));

        GuitarMusicActivity list = openSheetList(guitar);
        row(list, 5).findViewById(R.id.iv_right).performClick();
        // Cancelling the confirmation leaves all six rows.
        click(R.id.tv_delete);
        click(R.id.tv_cancel);
        assertEquals(6, db.getMusicChordEntityDao().getCount());
        row(list, 5).findViewById(R.id.iv_right).performClick();
        click(R.id.tv_delete);
        click(R.id.tv_confirm);
        idle();
        assertNull(sheet("我的歌"));
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Finishing the list delivers its result; with its current sheet gone, the emulator clears
        // both the labels and the fretboard.
        list.finish();
        Intent request = shadowOf(guitar).getNextStartedActivityForResult().intent;
        shadowOf(guitar).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        assertTrue(labels(guitar).isEmpty());
        assertNull(((GuitarView) guitar.findViewById(R.id.guitar_view)).getFrets());
    }

    @Test
    public void aSaveTheDatabaseRefusesIsReportedAndTheScreenStays() {
        // The trigger aborts every insert into music_chord, after setUp's seeds are in, so the
        // save fails; the screen must report it, stay open and leave the count at 5.
        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TRIGGER refuse BEFORE INSERT ON music_chord BEGIN SELECT RAISE(ABORT, 'disk full'); END");
        CreationMusicActivity activity = creation(new Intent(RuntimeEnvironment.getApplication(), CreationMusicActivity.class));
        addChord(activity, 0);
        save(activity, "我的歌");
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(5, db.getMusicChordEntityDao().getCount());
    }

    @Test
    public void savingNeedsVipOnceSignedIn() {
        // With this blank user set, confirming opens the VIP screen and no name dialog appears.
        UserInfo user = new UserInfo();
        UserManager.getInstance().setUserInfo(user);
        CreationMusicActivity activity = creation(new Intent(RuntimeEnvironment.getApplication(), CreationMusicActivity.class));
        addChord(activity, 0);
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("com.brarefen.modulepay.activity.VipActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // An expiry one hour (3,600,000 ms) ahead makes the user a member, and the same screen
        // then saves without being rebuilt.
        user.setVipType(1);
        user.setVipExpire(System.currentTimeMillis() + 3_600_000L);
        save(activity, "会员的歌");
        assertFalse(sheet("会员的歌").getChords().isEmpty());
    }
}
