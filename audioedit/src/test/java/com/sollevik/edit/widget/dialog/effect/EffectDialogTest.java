/*
 * Opens the effect dialog under Robolectric with a listener that logs each callback as a string.
 * It then shows effect types and taps list entries or moves equaliser sliders. It checks what
 * reaches the listener, which parts of the dialog are visible and the builder's modified flag.
 */
package com.sollevik.edit.widget.dialog.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallario.audioedit.common.App;
import com.jaygoo.widget.RangeSeekBar;
import com.sollevik.edit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EffectDialogTest {
    /**
     * Callback log in call order; eq lists print as Java list text, so an empty list logs as eq[].
     */
    private final List<String> heard = new ArrayList<>();
    private EffectDialog.Builder builder;
    private EffectDialog dialog;

    @Before
    public void setUp() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        builder = new EffectDialog.Builder(host).setListener(new EffectChangeListener() {
            @Override
            public void eqChange(List<String> values) {
                heard.add("eq" + values);
            }

            @Override
            public void styleChange(int style) {
                heard.add("style" + style);
            }

            @Override
            public void soundFieldChange(int soundField) {
                heard.add("field" + soundField);
            }

            @Override
            public void environmentChange(String sampleRate) {
                heard.add("env" + sampleRate);
            }
        });
        dialog = builder.createDialog();
        dialog.show();
    }

    private RangeSeekBar slider(int id) {
        return dialog.findViewById(id);
    }

    /** Shows a type's list and taps its entry at position. */
    private void show(int type, Integer... taps) {
        // Every shown type must list five entries; each tap lays the list out first so the holder
        // at that position exists.
        builder.showEffectType(type);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.ry_type);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int position : taps) {
            list.measure(0, 0);
            list.layout(0, 0, 4000, 400);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    private static void drag(View view, float fromX, float toX) {
        // Down, move and up share one time and y = 10, so only the x change counts; a drag far
        // past the bar's end takes the thumb to its maximum.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void equaliserShowsItsPresetsAndSlidersAndOkSendsTheSliderValues() {
        show(2);
        assertEquals("均衡", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_eq).getVisibility());
        assertFalse(builder.isModified());

        slider(R.id.seekbar2).setProgress(-3f);
        slider(R.id.seekbar4).setProgress(4f);
        drag(slider(R.id.seekbar5), 0, 10_000);
        assertTrue(builder.isModified());
        dialog.findViewById(R.id.iv_ok).performClick();

        // Each sent value is the slider's progress plus 10: untouched sliders send 10, -3 sends 7,
        // 4 sends 14, and the drag to the far right sends 20.
        assertEquals(List.of("eq[10, 7, 10, 14, 20]"), heard);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listEntriesSendTheirPresetsAndCodes() {
        // On the equaliser list, entry 1 sends a five-value preset and entry 0 sends an empty
        // list; after entry 0, s() on the third slider's left thumb reads 0.
        show(2, 1, 0);
        assertEquals(List.of("eq[12, 9, 5, 11, 14]", "eq[]"), heard);
        assertEquals(0, slider(R.id.seekbar3).getLeftSeekBar().s());
        show(3, 2);
        // Any type other than the equaliser hides the slider rows but keeps their space, INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ll_eq).getVisibility());
        show(4, 4);
        show(6, 3, 4);
        // Style and sound field send position plus one, so positions 2 and 4 give 3 and 5; the
        // environment entries at 3 and 4 send the sample-rate strings 44100 and 24000.
        assertEquals(List.of("eq[12, 9, 5, 11, 14]", "eq[]", "style3", "field5", "env44100", "env24000"), heard);
        assertTrue(builder.isModified());
    }
}
