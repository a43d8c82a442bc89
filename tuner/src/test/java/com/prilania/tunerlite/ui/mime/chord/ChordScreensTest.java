/*
 * Exercises the chord screens end to end under Robolectric: the chord data and its builder, the
 * library, a chord's voicings and sound, collecting, and the learning, practice and ear-training
 * quizzes. Before each test the database file is removed and the sound pool's play record is
 * cleared. After each test the user is logged out, so neither VIP status nor collected chords
 * carry into the next test. Helpers poll the main looper while background loading runs, read the
 * app's sound pool by reflection to see which clips played, and answer a quiz correctly until its
 * completion dialog appears.
 */
package com.prilania.tunerlite.ui.mime.chord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.common.base.VTBApplication;
import com.example.guitar.SoundPlayManager;
import com.example.guitar.chord.Chord;
import com.example.guitar.chord.ChordView;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;
import com.prilania.tunerlite.dao.DatabaseManager;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.entitys.ChordLearnCourseEntity;
import com.prilania.tunerlite.utils.DbUtils;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class ChordScreensTest {
    /**
     * A root's index in this list is its pitch class above C, so "E" gives 4 and "F#" gives 6;
     * notes are reduced to intervals from that index.
     */
    private static final List<String> ROOTS = Arrays.asList("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B");

    private final VTBApplication app = (VTBApplication) RuntimeEnvironment.getApplication();

    /** Each test starts from the bundled database, copied afresh as the launcher copies it. */
    @Before
    public void freshDatabase() throws Exception {
        // DatabaseManager keeps its single instance in a static field; closing it and nulling the
        // field makes the next getInstance open the database anew.
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        DatabaseManager open = (DatabaseManager) field.get(null);
        if (open != null) {
            open.close();
            field.set(null, null);
        }
        // The call is used here for the path it returns. The loop then deletes that file together
        // with SQLite's WAL, shared-memory and rollback-journal files, so no test sees another
        // test's writes.
        String path = DbUtils.copyDBFile(app);
        for (String suffix : new String[]{"", "-wal", "-shm", "-journal"}) {
            new File(path + suffix).delete();
        }
        // Waits until the clips are loaded, then empties the record of played clips, so
        // wasResourcePlayed in a test only sees that test's plays.
        sounds().clearPlayed();
    }

    @After
    public void logout() {
        // Drops any user set by makeVip, so a test that expects the VIP screen is not let through
        // by an earlier test's user.
        UserManager.getInstance().logout();
    }

    /**
     * Vip type 1 with an expiry 30 days, or 2,592,000,000 ms, ahead of the current clock.
     */
    private static void makeVip() {
        UserInfo user = new UserInfo();
        user.setVipType(1);
        user.setVipExpire(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        UserManager.getInstance().setUserInfo(user);
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall time. Each round idles the main looper before testing, so
        // pending main-thread tasks run even when the condition already holds. It then sleeps 10
        // ms so background threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** A context whose class, defined by the loader below, reads the bundled database through it. */
    public static class CopyingContext extends ContextWrapper {
        /**
         * Must stay public and take a single Context, because the test finds it with
         * getConstructor(Context.class), which only sees public constructors.
         */
        public CopyingContext(Context base) {
            super(base);
        }
    }

    @Test
    public void aCopyThatFailsPartwayLeavesNoDatabaseAndTheNextCopyIsWhole() throws Exception {
        ClassLoader parent = getClass().getClassLoader();
        String name = CopyingContext.class.getName();
        // Reading the asset fails after its first 4 KB, as a read error or a full disk would.
        ClassLoader failing = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                // Every class except CopyingContext still comes from the test's own loader, so all
                // other code the copy runs is the usual code.
                if (!n.equals(name)) {
                    return super.loadClass(n, resolve);
                }
                // The class bytes are read through the parent's stream, not the overridden one
                // below, so defining the class itself is never cut short.
                try (InputStream in = parent.getResourceAsStream(n.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    // Defining the class here makes this loader its class loader, which is what
                    // the cut-off resource stream is attached to.
                    return defineClass(n, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(n, e);
                }
            }

            @Override
            public InputStream getResourceAsStream(String resource) {
                return new FilterInputStream(parent.getResourceAsStream(resource)) {
                    private int left = 4096;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        // Once the budget is spent, every read fails. For example, with an
                        // 8192-byte buffer the first call returns at most 4096 bytes and sets left
                        // to 0, and the next call throws.
                        if (left == 0) {
                            throw new IOException("read failed");
                        }
                        // Each request is capped at the bytes left, so no call returns data past
                        // the 4096-byte limit.
                        int n = super.read(b, off, Math.min(len, left));
                        left -= n;
                        return n;
                    }
                };
            }
        };
        // An instance that wraps the app but whose class belongs to the failing loader.
        Context context = (Context) failing.loadClass(name).getConstructor(Context.class).newInstance(app);
        try {
            // The copy must end in an IOException; returning normally fails the test, and the
            // empty catch is the expected path.
            DbUtils.copyDBFile(context);
            throw new AssertionError("the copy reported success");
        } catch (IOException expected) {
        }
        // A failed copy must not leave a partial guitar.db behind.
        assertFalse(app.getDatabasePath("guitar.db").exists());

        // A second copy through the ordinary context must give a database whole enough to look up
        // a known chord.
        DbUtils.copyDBFile(app);
        assertEquals("C maj", chord("C maj").getName());
    }

    /** The guitar clips as the app's SoundPlayManager loads them, once they are all loaded. */
    private ShadowSoundPool sounds() throws Exception {
        SoundPlayManager manager = SoundPlayManager.getInstance(app);
        // Polls until entry [5][8] holds a nonzero id, which this helper takes as the sign that
        // every clip is loaded.
        waitFor(() -> manager.soundIds[5][8] != 0);
        Field field = SoundPlayManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        // The pool is a private static field, so it is read with a null receiver; its shadow
        // records every clip played.
        return shadowOf((SoundPool) field.get(null));
    }

    private static ChordEntity chord(String name) {
        // getByName can return several voicings of one name; the first one is used, and a name
        // with no match throws.
        return DatabaseManager.getInstance(VTBApplication.getContext()).getChordEntityDao().getByName(name).get(0);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the screen has started its loading before the
        // test polls.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent chordIntent(ChordEntity chord) {
        // The chord travels as a serializable extra under "chord", the key the library test reads
        // back from the started intent.
        return new Intent(RuntimeEnvironment.getApplication(), ChordActivity.class).putExtra("chord", chord);
    }

    @Test
    public void builderReadsFretsAndNotesOfEveryChordInTheData() {
        // C maj is x32010: -1 marks the muted string and also gives -1 as its note. The notes 48,
        // 52, 55, 60 and 64 reduce mod 12 to 0, 4, 7, 0 and 4, the major triad.
        Chord c = ChordBuilder.build(chord("C maj"));
        assertEquals("C maj", c.getName());
        assertArrayEquals(new int[]{-1, 3, 2, 0, 1, 0}, c.getFrets());
        assertArrayEquals(new int[]{-1, 48, 52, 55, 60, 64}, c.getNotes());

        // Semitones above the root for each chord type stored in the data.
        Map<String, Set<Integer>> intervals = Map.of("maj", Set.of(0, 4, 7), "m", Set.of(0, 3, 7),
                "7", Set.of(0, 4, 7, 10), "m7", Set.of(0, 3, 7, 10), "maj7", Set.of(0, 4, 7, 11));
        List<ChordEntity> all = DatabaseManager.getInstance(app).getChordEntityDao().getAll();
        Set<String> names = new HashSet<>();
        for (ChordEntity entity : all) {
            names.add(entity.getName());
            Chord chord = ChordBuilder.build(entity);
            // The root's pitch class comes from the first word of the name; "F# 7" gives "F#",
            // which is index 6.
            int root = ROOTS.indexOf(entity.getName().split(" ")[0]);
            Set<Integer> sounding = new HashSet<>();
            for (int i = 0; i < 6; i++) {
                assertTrue(entity.getName(), chord.getFrets()[i] <= 8);
                if (chord.getNotes()[i] >= 0) {
                    // Muted strings are skipped. Adding 12 before the modulo keeps the result in 0
                    // to 11 when the note's value is below the root's, e.g. (4 - 6 + 12) % 12 =
                    // 10.
                    sounding.add((chord.getNotes()[i] - root + 12) % 12);
                }
            }
            // The type must be one of the five keys; any other type gives null here.
            Set<Integer> formula = intervals.get(entity.getType());
            // Every note belongs to the chord; only the fifth may be left out.
            assertTrue(entity.getName() + " " + entity.getFrets(), formula.containsAll(sounding));
            // The root must sound, and at most one formula note may be absent. For a 7 chord, {0,
            // 4, 10} passes because 3 >= 4 - 1.
            assertTrue(entity.getName() + " " + entity.getFrets(), sounding.size() >= formula.size() - 1 && sounding.contains(0));
        }
        // The chords that the seeded songs and the courses name are all there, some with more voicings.
        for (String name : "B m,F# 7,A maj,E maj,G maj,D maj,E m,A m,F maj,G 7,C maj,E 7,A m7,C m,G m,A# m,F m,G# m,D# m,F m7,G maj7".split(",")) {
            assertTrue(name, names.contains(name));
        }
        // More entries than distinct names means at least one name has two or more voicings.
        assertTrue(all.size() > names.size());
    }

    @Test
    public void libraryGroupsChordsByRootAndOpensOneWithItsVoicingsAndSound() throws Exception {
        ChordAllActivity library = open(ChordAllActivity.class, null);
        RecyclerView rv = library.findViewById(R.id.rv);
        // One group per root, twelve in all, once the adapter is filled.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == ROOTS.size());
        assertEquals("C", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText());

        // Tapping the C row expands it and puts a nested list of chord types at position 1.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv);
        // Five types, the same five as the interval formulas in the builder test.
        assertEquals(5, types.getAdapter().getItemCount());
        View major = types.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("maj", ((TextView) major.findViewById(R.id.tv_title)).getText());
        major.performClick();

        Intent started = shadowOf(library).getNextStartedActivity();
        assertEquals(ChordActivity.class.getName(), started.getComponent().getClassName());
        ChordEntity chosen = (ChordEntity) started.getSerializableExtra("chord");
        assertEquals("C maj", chosen.getName());

        ChordActivity screen = open(ChordActivity.class, started);
        ViewPager2 pages = screen.findViewById(R.id.view_page);
        // C maj has two voicings, one page each, and there is one dot per page.
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.ll_dot)).getChildCount());

        View play = screen.findViewById(R.id.tv_play);
        // The play button stays selected while the chord sounds and must clear within the three
        // seconds of clock advanced below.
        play.performClick();
        assertTrue(play.isSelected());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(play.isSelected());
        // Fetched after playing; the record already holds the clips played above.
        ShadowSoundPool sounds = sounds();
        // x32010: C on the fifth string, E on the fourth, open G, C on the second, open high E.
        for (int clip : new int[]{R.raw.b3, R.raw.c2, R.raw.d0, R.raw.e1, R.raw.f0}) {
            assertTrue(sounds.wasResourcePlayed(clip));
        }
        assertFalse(sounds.wasResourcePlayed(R.raw.a0));
    }

    @Test
    public void subsetDialogShowsEachNoteOfTheChordAndPlaysIt() throws Exception {
        // Passes type 1, the same value the collection list adds when it opens a chord.
        ChordActivity screen = open(ChordActivity.class, chordIntent(chord("C maj")).putExtra("type", 1));
        screen.findViewById(R.id.tv_chord_subset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        // C maj holds three distinct notes, C, E and G, so the dialog lists three of them and the
        // middle one is E.
        waitFor(() -> rv.getChildCount() == 3);
        assertEquals("E", ((ChordView) rv.getChildAt(1).findViewById(R.id.chordView)).getChord().getName());

        // Fetched before the click, so the clips are loaded by the time the note plays.
        ShadowSoundPool sounds = sounds();
        rv.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // c2 and f0, the two E strings of x32010 as the library test ties them, must sound; b3,
        // the C on the fifth string, must not.
        assertTrue(sounds.wasResourcePlayed(R.raw.c2));
        assertTrue(sounds.wasResourcePlayed(R.raw.f0));
        assertFalse(sounds.wasResourcePlayed(R.raw.b3));
    }

    @Test
    public void collectingAChordListsItInTheCollectionAndUncollectingRemovesIt() throws Exception {
        ChordActivity screen = open(ChordActivity.class, chordIntent(chord("G maj")));
        ViewPager2 pages = screen.findViewById(R.id.view_page);
        // G maj has three voicings, so there are three pages.
        waitFor(() -> pages.getAdapter().getItemCount() == 3);
        View collect = screen.findViewById(R.id.tv_collect);
        // Collecting is shown by the button's selected state.
        collect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.tv_collect).isSelected());

        ChordCollectActivity collection = open(ChordCollectActivity.class, null);
        RecyclerView rv = collection.findViewById(R.id.rv);
        // The database is fresh for each test, so the collected G maj is the only entry.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, collection.findViewById(R.id.tv_empty).getVisibility());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(collection).getNextStartedActivity();
        assertEquals("G maj", ((ChordEntity) started.getSerializableExtra("chord")).getName());
        // Opening a chord from the collection adds type 1 next to the chord extra.
        assertEquals(1, started.getIntExtra("type", 0));

        // Tapping collect again on the first screen uncollects the chord; a newly opened
        // collection then shows its empty label and no rows.
        screen.findViewById(R.id.tv_collect).performClick();
        ChordCollectActivity emptied = open(ChordCollectActivity.class, null);
        waitFor(() -> emptied.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) emptied.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void learningCourseOpensForVipOnlyAndShowsItsChordsOnePerPage() throws Exception {
        ChordLearnCourseActivity courses = open(ChordLearnCourseActivity.class, null);
        RecyclerView rv = courses.findViewById(R.id.rv);
        // Waits for four courses and at least one row laid out, so that getChildAt(0) exists.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        // Without VIP, the first course leads to the VIP screen instead.
        rv.getChildAt(0).performClick();
        assertEquals("com.brarefen.modulepay.activity.VipActivity",
                shadowOf(courses).getNextStartedActivity().getComponent().getClassName());

        makeVip();
        rv.getChildAt(0).performClick();
        Intent started = shadowOf(courses).getNextStartedActivity();
        assertEquals(ChordLearnActivity.class.getName(), started.getComponent().getClassName());

        ChordLearnActivity learn = open(ChordLearnActivity.class, started);
        ViewPager2 pages = learn.findViewById(R.id.view_page);
        // The first course teaches three chords, one page and one dot each.
        waitFor(() -> pages.getAdapter().getItemCount() == 3);
        assertEquals(3, ((ViewGroup) learn.findViewById(R.id.ll_dot)).getChildCount());
        // Passing false jumps without smooth scrolling, so one idle settles both the page and its
        // dot.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A m", ((TextView) learn.findViewById(R.id.tv_chord_name)).getText().toString());
        assertTrue(((ViewGroup) learn.findViewById(R.id.ll_dot)).getChildAt(1).isSelected());

        ShadowSoundPool sounds = sounds();
        learn.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // x02210: open A, E, A, C, open E.
        assertTrue(sounds.wasResourcePlayed(R.raw.b0));
        assertTrue(sounds.wasResourcePlayed(R.raw.e1));
        assertFalse(sounds.wasResourcePlayed(R.raw.b3));
    }

    private static ChordLearnCourseEntity firstCourse() {
        // The first course from the DAO; the practice test expects it to start with C maj.
        return DatabaseManager.getInstance(VTBApplication.getContext()).getChordEntityDao().getCourses().get(0);
    }

    /**
     * Answers a quiz screen until its completion dialog shows: "next" while a chord is taught, else
     * the name button of the chord asked. Returns the number of answers.
     */
    private static int answerAll(Activity quiz) throws InterruptedException {
        ChordView chordView = quiz.findViewById(R.id.chordView);
        waitFor(() -> chordView.getChord() != null);
        ViewGroup buttons = quiz.findViewById(R.id.ll_chord_name_group);
        int answers = 0;
        // Stops once the latest dialog is showing, which the quiz is expected to raise when it is
        // done.
        while (!(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())) {
            // A visible next button means a chord is being taught, so the helper steps past it
            // without counting an answer.
            if (quiz.findViewById(R.id.tv_next).getVisibility() == View.VISIBLE) {
                quiz.findViewById(R.id.tv_next).performClick();
            } else {
                // Name buttons are tagged with chord names, so the tag of the asked chord finds
                // the right answer.
                buttons.findViewWithTag(chordView.getChord().getName()).performClick();
                answers++;
            }
            // Advancing 400 ms of clock lets the delayed move to the next chord run.
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            // Caps the loop: a quiz that never ends fails at the eleventh answer instead of
            // hanging.
            assertTrue(answers <= 10);
        }
        return answers;
    }

    @Test
    public void aPracticeCourseOpensOnceThroughTheSignInAndThenNeedsVip() throws Exception {
        ChordPracticeCourseActivity courses = open(ChordPracticeCourseActivity.class, null);
        RecyclerView rv = courses.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        // No VIP is set: the first tap opens the practice and the second leads to the VIP screen.
        rv.getChildAt(0).performClick();
        assertEquals(ChordPracticeActivity.class.getName(), shadowOf(courses).getNextStartedActivity().getComponent().getClassName());
        rv.getChildAt(0).performClick();
        assertEquals("com.brarefen.modulepay.activity.VipActivity",
                shadowOf(courses).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chordPracticeCountsAnswersIgnoresAWrongOneAndEndsWithTheCompletionDialog() throws Exception {
        // The first course's record goes in as the "course" extra.
        ChordPracticeActivity practice = open(ChordPracticeActivity.class,
                new Intent(app, ChordPracticeActivity.class).putExtra("course", firstCourse()));
        ChordView chordView = practice.findViewById(R.id.chordView);
        waitFor(() -> chordView.getChord() != null);
        assertEquals("C maj", ((TextView) practice.findViewById(R.id.tv_chord_name)).getText().toString());
        practice.findViewById(R.id.tv_next).performClick();
        practice.findViewById(R.id.tv_next).performClick();

        // The quiz asks C maj first; picking A m is wrong: no progress, the button waits for the shake.
        assertEquals("C maj", chordView.getChord().getName());
        View wrong = ((ViewGroup) practice.findViewById(R.id.ll_chord_name_group)).findViewWithTag("A m");
        // A wrong pick disables that button and leaves progress at 0%. 600 ms later the button is
        // enabled again and the same chord is still being asked.
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals("0%", ((TextView) practice.findViewById(R.id.tv_progress)).getText().toString());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(wrong.isEnabled());
        assertEquals("C maj", chordView.getChord().getName());

        // Three chords: two rounds of each chord twice, 2*2 + 3*2 right answers.
        assertEquals(10, answerAll(practice));
        assertEquals("100%", ((TextView) practice.findViewById(R.id.tv_progress)).getText().toString());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.tv_confirm).performClick();
        // Confirming closes the dialog and finishes the screen.
        assertFalse(done.isShowing());
        assertTrue(practice.isFinishing());
    }

    @Test
    public void earTrainingPlaysEachAskedChordCountsAnswersAndEnds() throws Exception {
        ListeningPracticeCourseActivity courses = open(ListeningPracticeCourseActivity.class, null);
        RecyclerView rv = courses.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        // Each ear-training course title carries the fixed prefix checked here.
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().startsWith("听力练习："));
        // VIP is set before the tap, so the course opens directly.
        makeVip();
        rv.getChildAt(0).performClick();
        Intent started = shadowOf(courses).getNextStartedActivity();
        assertEquals(ListeningPracticeActivity.class.getName(), started.getComponent().getClassName());

        ListeningPracticeActivity quiz = open(ListeningPracticeActivity.class, started);
        // Fetched before answering, so the clips are loaded by the time each asked chord plays.
        ShadowSoundPool sounds = sounds();
        assertEquals(10, answerAll(quiz));
        // The last chord taught and asked is G maj (320003): its low G sounded.
        assertTrue(sounds.wasResourcePlayed(R.raw.a3));
        assertEquals("100%", ((TextView) quiz.findViewById(R.id.tv_progress)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(quiz.isFinishing());
    }

    /**
     * NATIVE graphics draws real pixels, and the qualifiers fix a 360x640 dp xhdpi screen to draw
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void drawsTheChordScreen() throws Exception {
        ChordActivity screen = open(ChordActivity.class, chordIntent(chord("C maj")));
        ViewPager2 pages = screen.findViewById(R.id.view_page);
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Saved under target/screens with the other screenshots.
        File file = new File("target/screens/chord.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chord view has its chord by the time the screen is drawn.
        assertNotNull(((ChordView) screen.findViewById(R.id.chordView)).getChord());
    }
}
