/*
 * Checks the course screens under Robolectric with native drawing. It covers the course list read
 * from the bundled database, a course page split into image and text parts, the hub buttons and
 * the extras they send, a text course page, and the metronome tab's pages and dots. Before each
 * test the database is copied from the test classpath if it is absent. showCourse adds a temporary
 * course row and removes it afterwards, so the copied file keeps its bundled content. waitFor
 * polls the main looper, and draw saves a screen as a PNG under target/screens.
 */
package com.prilania.tunerlite.ui.mime.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.viewpager2.widget.ViewPager2;

import com.prilania.tunerlite.dao.DatabaseManager;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseScreensTest {

    /** The bundled guitar.db into the databases folder, as DbUtils copies it on a device. */
    @Before
    public void copyBundledDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File db = context.getDatabasePath("guitar.db");
        // An existing copy is kept as it is, so any rows a test adds must be removed by that same
        // test.
        if (db.exists()) {
            return;
        }
        db.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/guitar.db");
             OutputStream out = new FileOutputStream(db)) {
            // Copies the whole asset byte for byte into the databases folder.
            in.transferTo(out);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a looper idle, about five seconds. The
        // condition is tested before each round, and the final assert fails the test if it never
        // held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void draw(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void courseTabListsTheDatabaseCoursesAndOpensTheTappedOne() throws Exception {
        GuitarCourseActivity activity = Robolectric.buildActivity(GuitarCourseActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The bundled database has four courses, one row each.
        waitFor(() -> rv.getChildCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_head).getVisibility());
        assertEquals("认识吉他", text(rv.getChildAt(0), R.id.tv));
        assertEquals("常用和弦入门", text(rv.getChildAt(3), R.id.tv));

        // The third row opens course id 3, so in this data ids follow row order starting from 1.
        rv.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("courseId", -1));
    }

    @Test
    public void coursePageShowsTheImageOnTopThenTextAndImagePartsInOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("courseId", 1);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        LinearLayout parts = activity.findViewById(R.id.ll_container);
        // Four parts, image, text, image and text, and both images must have loaded before the
        // text is checked.
        waitFor(() -> parts.getChildCount() == 4
                && ((ImageView) parts.getChildAt(0)).getDrawable() != null
                && ((ImageView) parts.getChildAt(2)).getDrawable() != null);
        // Each text entry is followed by a newline in its part.
        assertEquals("吉他由琴头、琴颈和琴身组成。琴头上的弦钮用来调整琴弦的松紧。\n"
                + "琴颈上的金属条叫品丝，按在不同的品格上可以弹出不同的音。\n", ((TextView) parts.getChildAt(1)).getText().toString());
        assertEquals("\n六根琴弦从细到粗依次为一弦到六弦。\n", ((TextView) parts.getChildAt(3)).getText().toString());
        draw(activity, "course");
    }

    /**
     * A check that may throw checked exceptions, so the lambdas below can call Thread.sleep, which
     * a plain Consumer would not allow.
     */
    private interface PartsCheck {
        void check(LinearLayout parts) throws Exception;
    }

    /** Opens a course made of the given parts, once it shows two views, and hands them to the check. */
    private static void showCourse(String content, PartsCheck check) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Inserts through the open helper of the same DatabaseManager the screen reads from.
        SupportSQLiteDatabase db = DatabaseManager.getInstance(context).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO course (id, title, content) VALUES (?, ?, ?)", new Object[]{9, "T", content});
        try {
            Intent intent = new Intent(context, CourseDetailActivity.class).putExtra("courseId", 9);
            CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
            LinearLayout parts = activity.findViewById(R.id.ll_container);
            // Two views are expected: the image on top and one text part holding all the text.
            waitFor(() -> parts.getChildCount() == 2);
            check.check(parts);
        } finally {
            // The finally removes row 9 even when the check fails, so the kept database file stays
            // as it was bundled.
            db.execSQL("DELETE FROM course WHERE id = ?", new Object[]{9});
        }
    }

    @Test
    public void anImageThatCannotLoadLeavesTheTextAndTheCopyrightNoticeIsDropped() throws Exception {
        // Entries of type "1" are text and entries of type "0" are images; the image URI names a
        // resource that cannot be loaded.
        showCourse("[{\"type\":\"1\",\"content\":\"A\"},{\"type\":\"0\",\"content\":\"android.resource://com.xcdjl.wyyytyq/mipmap/none\"},"
                + "{\"type\":\"1\",\"content\":\"B\"},{\"type\":\"1\",\"content\":\"爱吉他,版权声明\"}]", parts -> {
            // Gives a load attempt 300 ms to finish before checking that the image stayed empty.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(((ImageView) parts.getChildAt(0)).getDrawable());
            // A and B join into one text part; the last entry, the notice named in the test title,
            // is dropped.
            assertEquals("A\nB\n", ((TextView) parts.getChildAt(1)).getText().toString());
        });
    }

    @Test
    public void textBeforeTheOnlyImageAtTheEndIsShownUnderIt() throws Exception {
        // The image comes last in the content, yet it shows at index 0 with the text under it.
        showCourse("[{\"type\":\"1\",\"content\":\"A\"},{\"type\":\"1\",\"content\":\"B\"},"
                + "{\"type\":\"0\",\"content\":\"android.resource://com.xcdjl.wyyytyq/mipmap/none\"}]",
                parts -> assertEquals("A\nB\n", ((TextView) parts.getChildAt(1)).getText().toString()));
    }

    /** Clicks a hub button and returns the activity it starts. */
    private static Intent click(Activity hub, int id) {
        // Returns null if the tap started nothing.
        hub.findViewById(id).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void hubButtonsOpenTheirPages() {
        Activity tuner = Robolectric.buildActivity(TunerCourseActivity.class).setup().get();
        assertEquals(GuitarCourseActivity.class.getName(), target(click(tuner, R.id.tv_1)));
        Intent tunerPage = click(tuner, R.id.tv_3);
        // tv_3 passes a background image id and a title to the page it opens.
        assertEquals(R.mipmap.icon_tyq_jc_bg_2, tunerPage.getIntExtra("extra_bg_resources_id", 0));
        assertEquals(tuner.getString(R.string.course_title_04), tunerPage.getStringExtra("extra_title_2"));

        Activity metronome = Robolectric.buildActivity(MetronomeCourseActivity.class).setup().get();
        assertEquals(MetronomeCourseDetailActivity.class.getName(), target(click(metronome, R.id.tv_1)));
        assertEquals(MetronomeCourseTabActivity.class.getName(), target(click(metronome, R.id.tv_2)));

        Activity chord = Robolectric.buildActivity(ChordCourseActivity.class).setup().get();
        assertEquals(ChordCourseDetailActivity.class.getName(), target(click(chord, R.id.tv_1)));
        // tv_2 of the chord hub sends its text in extra_content.
        assertEquals(chord.getString(R.string.course_content_06), click(chord, R.id.tv_2).getStringExtra("extra_content"));

        Activity play = Robolectric.buildActivity(PlayCourseActivity.class).setup().get();
        assertEquals(GuitarEmulatorCourseActivity.class.getName(), target(click(play, R.id.tv_1)));
        assertEquals(TunerCourseDetailActivity.class.getName(), target(click(play, R.id.tv_2)));
    }

    @Test
    public void coursePageShowsTheTitlesAndTextItIsGiven() {
        Activity play = Robolectric.buildActivity(PlayCourseActivity.class).setup().get();
        Intent intent = click(play, R.id.tv_2);
        // Reuses the intent from the play hub, so the page gets exactly the extras the hub sets.
        TunerCourseDetailActivity page = Robolectric.buildActivity(TunerCourseDetailActivity.class, intent).setup().get();
        assertEquals("玩转吉他", text(page.findViewById(R.id.include_title_bar), R.id.tv_title));
        // requireView throws if the fragment has no view yet.
        View fragment = page.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
        assertEquals("吉他模拟器的使用", text(fragment, R.id.tv_title));
        // The third title view stays hidden on this page.
        assertEquals(View.GONE, fragment.findViewById(R.id.tv_titl3).getVisibility());
        assertEquals(play.getString(R.string.course_content_07), text(fragment, R.id.tv_content));
    }

    @Test
    public void metronomeTabShowsThreePagesWithDotsThatFollowThePage() throws Exception {
        MetronomeCourseTabActivity activity = Robolectric.buildActivity(MetronomeCourseTabActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_page);
        LinearLayout dots = activity.findViewById(R.id.ll_dot);
        // One idle lets the pager create its pages and lets the dots take their first state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());

        // Jumps to the last page without animation.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.getChildAt(2).isSelected());
        assertTrue(!dots.getChildAt(0).isSelected() && !dots.getChildAt(1).isSelected());
        // Takes the third fragment in the manager's list as page 3.
        View page3 = activity.getSupportFragmentManager().getFragments().get(2).requireView();
        assertEquals(activity.getString(R.string.course_title_08), text(page3, R.id.tv_titl3));
        draw(activity, "course_tab");
    }
}
