/*
 * Robolectric tests that drive the tuner tab of OneMainFragment end to end. A shadow microphone
 * source synthesizes a sine at micHz, the fragment's recording thread reads it, and the tests
 * check the chart through its private fields or by capturing the texts it draws. setUp builds a
 * fresh activity and fragment for each test. tearDown stops the recording thread before clearing
 * the source, so a leftover thread cannot read from the next test's provider. The helpers idle the
 * main looper after each click so that posted UI work has run before any assertion.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.brarefen.common.base.VTBApplication;
import com.prilania.tunerlite.ui.mime.tuner.presenter.RecordPlayThread;
import com.prilania.tunerlite.ui.mime.tuner.view.InstrumentCharView;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The tuner tab with the microphone fed by a synthetic tone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = VTBApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TunerTabTest {
    /**
     * Written by the test thread and read by the recording thread inside the source provider,
     * hence volatile; changing it retunes the tone mid-stream with no restart.
     */
    private volatile double micHz;
    private AppCompatActivity activity;
    private OneMainFragment fragment;
    private InstrumentCharView chart;

    @Before
    public void setUp() {
        // utilcode keeps the first test's application; its permission check must see this one.
        Utils.init(RuntimeEnvironment.getApplication());
        // Granted before the fragment is added, so the permission check passes when the tab starts
        // recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every AudioRecord created after this reads from the synthetic source. The counter sample
        // persists across reads, so the sine stays phase-continuous from one buffer to the next.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    // Amplitude 8000 of the 32767 short range; at 110 Hz and 44100 samples per
                    // second one period spans about 401 samples.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * micHz * sample / 44100));
                }
                try {
                    // The 10 ms pause paces the recording thread near real time instead of letting
                    // it spin, and gives the test thread room to see the chart update.
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
                // Always reports the full requested size as read.
                return size;
            }
        });
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = OneMainFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work the fragment posted while being added, so the chart view exists before
        // findViewById.
        idle();
        chart = activity.findViewById(R.id.instrument_char_view);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Reaches the presenter and its thread by field name, so renaming recordPresenter or
        // thread breaks every test here at teardown.
        Object presenter = ReflectionHelpers.getField(fragment, "recordPresenter");
        RecordPlayThread thread = ReflectionHelpers.getField(presenter, "thread");
        // Clearing the flag lets the thread leave its read loop. join waits at most 2 s, so a
        // stuck thread cannot hang the suite. The source is cleared only afterwards, so the thread
        // never reads with no provider set.
        thread.recording = false;
        thread.join(2000);
        ShadowAudioRecord.clearSource();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private double chartField(String name) {
        return ReflectionHelpers.getField(chart, name);
    }

    /** Feeds the tone and waits until the chart has taken it in. */
    private void play(double hz) throws InterruptedException {
        micHz = hz;
        // Polls up to 300 times at 10 ms each, about 3 s, and idles the main looper each time so
        // the chart's posted updates land; it stops early once the reading is within 1 Hz.
        for (int i = 0; i < 300 && Math.abs(chartField("currentFrequency") - hz) >= 1; i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails with the last reading if the chart never converged within the polling window.
        assertEquals(hz, chartField("currentFrequency"), 1);
    }

    /** The texts that the chart draws. */
    private List<String> chartTexts() {
        List<String> texts = new ArrayList<>();
        // The Canvas subclass records each text in draw order while still drawing it. Only the
        // four-argument String overload is intercepted, so text drawn through another overload is
        // not collected.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        };
        chart.draw(canvas);
        return texts;
    }

    @Test
    public void microphoneToneIsShownTooHighOrTooLowAgainstTheTappedString() throws InterruptedException {
        // With D2 tapped, a 110 Hz tone lies above that string's target, so the chart draws a
        // positive offset followed by the too-high label.
        click(R.id.tv_tone_d2);
        play(110);
        assertEquals(List.of("+37", "太高"), chartTexts());

        // The offset is the signed difference in hertz from the target: A2 targets 110 (see the
        // tapping test), so 98 Hz gives 98 - 110 = -12.
        click(R.id.tv_tone_a2);
        play(98);
        assertEquals(List.of("-12", "太低"), chartTexts());

        // When the tone matches the target exactly, no offset or label is drawn and only the note
        // name remains.
        play(110);
        assertEquals(List.of("A"), chartTexts());
    }

    @Test
    public void autoModeTakesTheNearestStringOfTheTuning() throws InterruptedException {
        // In auto mode no string is tapped; 55.4 Hz is taken to the nearest target, 55, and the
        // chart draws the note name twice.
        click(R.id.switch_auto);
        play(55.4);
        assertEquals(55, chartField("targetFrequency"), 0);
        assertEquals(List.of("A", "A"), chartTexts());
    }

    @Test
    public void tappingAStringSelectsItsNoteAndLeavesAutoMode() {
        click(R.id.switch_auto);
        // Tapping a string selects it alone among the string views and switches auto mode off.
        click(R.id.tv_tone_a2);

        assertTrue(activity.findViewById(R.id.tv_tone_a2).isSelected());
        assertFalse(activity.findViewById(R.id.tv_tone_e2).isSelected());
        assertFalse(((CompoundButton) activity.findViewById(R.id.switch_auto)).isChecked());
        assertEquals("A", ReflectionHelpers.getField(chart, "noteName"));
        assertEquals(110, chartField("targetFrequency"), 0);
    }

    /**
     * Uses the latest popup the app showed and asserts it is still showing, so a click on a closed
     * popup cannot pass unnoticed.
     */
    private static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private List<String> toneTexts(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            View view = activity.findViewById(id);
            // Only shown views count, because another instrument's string views are hidden rather
            // than removed, as the g1 check below shows.
            if (view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void choosingInstrumentAndTuningChangesTheStrings() {
        // The violin's four string views, read in this order.
        int[] violin = {R.id.tv_tone_1, R.id.tv_tone_2, R.id.tv_tone_3, R.id.tv_tone_4};
        assertTrue(activity.findViewById(R.id.tv_tone_g1).isShown());

        click(R.id.tv_instrument_name);
        popupView(R.id.tv_violin).performClick();
        idle();
        assertEquals("小提琴", ((TextView) activity.findViewById(R.id.tv_instrument_name)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_tone_g1).isShown());
        assertEquals(List.of("G", "D", "A", "E"), toneTexts(violin));

        click(R.id.tv_instrument_detail);
        RecyclerView list = (RecyclerView) popupView(R.id.rv);
        // The popup list is measured at 720 px wide and laid out by hand, so the RecyclerView
        // binds its rows and getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        // The first of the two tunings is marked as selected when the list first shows.
        assertTrue(list.getChildAt(0).isSelected());
        list.getChildAt(1).performClick();
        idle();
        assertEquals("AEAE定弦", ((TextView) activity.findViewById(R.id.tv_instrument_detail)).getText().toString());
        assertEquals(List.of("A", "E", "A", "E"), toneTexts(violin));
    }

    @Test
    public void theBassEStringTargetsE2() {
        // Clicks the E string inside the bass child fragment directly; 82.41 Hz, the E2 pitch,
        // must match exactly.
        Fragment bass = ReflectionHelpers.getField(fragment, "bassGuitarTunerFragment");
        bass.requireView().findViewById(R.id.tv_tone_e2).performClick();
        assertEquals(82.41, chartField("targetFrequency"), 0);
    }

    @Test
    public void measuringTheChartAgainAtItsSizeKeepsItsBackground() {
        // This bitmap was built during the first layout. Measuring again at the same exact size
        // must keep this same instance rather than allocate a new one.
        Bitmap laidOut = ReflectionHelpers.getField(chart, "backgroundBitmap");
        chart.forceLayout();
        chart.measure(View.MeasureSpec.makeMeasureSpec(laidOut.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(laidOut.getHeight(), View.MeasureSpec.EXACTLY));
        assertSame(laidOut, ReflectionHelpers.getField(chart, "backgroundBitmap"));
    }

    private void setMaxLifecycle(Lifecycle.State state) {
        // commitNow applies the lifecycle cap synchronously, moving the fragment down to STARTED
        // or back up to RESUMED.
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(fragment, state).commitNow();
    }

    @Test
    public void pausingTheTabReleasesTheMicrophoneAndResumingRecordsAgain() throws InterruptedException {
        Object presenter = ReflectionHelpers.getField(fragment, "recordPresenter");
        RecordPlayThread first = ReflectionHelpers.getField(presenter, "thread");
        // A cap of STARTED pauses the fragment. The thread must end within 2 s and release its
        // AudioRecord, which then reports STATE_UNINITIALIZED.
        setMaxLifecycle(Lifecycle.State.STARTED);
        first.join(2000);
        assertFalse(first.isAlive());
        assertEquals(AudioRecord.STATE_UNINITIALIZED, ((AudioRecord) ReflectionHelpers.getField(first, "audioRecord")).getState());

        setMaxLifecycle(Lifecycle.State.RESUMED);
        // After resuming, the chart reaching 110 Hz shows that a new recording feeds it.
        play(110);
    }

    @Test
    public void anInstrumentShownAgainKeepsItsTuningMarkedAndItsFirstTuningCanBePicked() {
        int[] violin = {R.id.tv_tone_1, R.id.tv_tone_2, R.id.tv_tone_3, R.id.tv_tone_4};
        click(R.id.tv_instrument_name);
        popupView(R.id.tv_violin).performClick();
        click(R.id.tv_instrument_detail);
        RecyclerView list = (RecyclerView) popupView(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // Picks the violin's second tuning, then switches to bass and back, so the violin's choice
        // must survive while the instrument is not shown.
        list.getChildAt(1).performClick();
        click(R.id.tv_instrument_name);
        popupView(R.id.tv_bass).performClick();
        click(R.id.tv_instrument_name);
        popupView(R.id.tv_violin).performClick();
        idle();
        assertEquals("AEAE定弦", ((TextView) activity.findViewById(R.id.tv_instrument_detail)).getText().toString());

        click(R.id.tv_instrument_detail);
        list = (RecyclerView) popupView(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        assertTrue(list.getChildAt(1).isSelected());
        // Picking the first tuning again restores the standard strings.
        list.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("G", "D", "A", "E"), toneTexts(violin));
    }

    @Test
    public void tunerTabScreenshot() throws Exception {
        click(R.id.tv_tone_d2);
        play(110);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/screens if it is
        // absent, and the final length check confirms the PNG was written.
        File file = new File("target/screens/tuner_tab.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
