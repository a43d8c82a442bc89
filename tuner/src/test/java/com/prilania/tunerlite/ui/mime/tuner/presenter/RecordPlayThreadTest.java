/*
 * Tests call RecordPlayThread's pitch detector directly on synthetic buffers of 4096 samples at
 * 44100 Hz, with no recording involved. One test checks that the result is the fundamental within
 * 0.5 Hz; the other checks that silence and a very quiet tone yield zero or less.
 */
package com.prilania.tunerlite.ui.mime.tuner.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarefen.common.base.VTBApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The native pitch detector (libmpm). Same sandbox set-up as the tuner tab's tests: the library loads once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = VTBApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class RecordPlayThreadTest {
    private static final int RATE = 44100;

    /** A plucked-string-like tone: the fundamental with two overtones. */
    private static short[] tone(double hz, int amplitude) {
        // 4096 samples at 44100 Hz last about 93 ms, roughly ten periods of 110 Hz.
        short[] samples = new short[4096];
        for (int i = 0; i < samples.length; i++) {
            double t = 2 * Math.PI * hz * i / RATE;
            // The peak is at most (1 + 0.5 + 0.3) * 8000 = 14400, within the short range, so the
            // cast does not wrap.
            samples[i] = (short) (amplitude * (Math.sin(t) + 0.5 * Math.sin(2 * t) + 0.3 * Math.sin(3 * t)));
        }
        return samples;
    }

    private final RecordPlayThread detector = new RecordPlayThread(null, false, RATE, 4096);

    @Test
    public void detectorReturnsTheFundamentalOfATone() {
        assertEquals(110, detector.get_pitch_from_short(tone(110, 8000), RATE), 0.5);
        assertEquals(329.63, detector.get_pitch_from_short(tone(329.63, 8000), RATE), 0.5);
    }

    @Test
    public void detectorReturnsNoPitchForSilence() {
        assertTrue(detector.get_pitch_from_short(new short[4096], RATE) <= 0);
        // At amplitude 20 the tone peaks near 36, which must still count as no pitch.
        assertTrue(detector.get_pitch_from_short(tone(110, 20), RATE) <= 0);
    }
}
