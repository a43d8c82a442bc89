package com.sollevik.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

/** The tools' tests: Debian's ffmpeg makes their media and ffprobe measures the results. */
public class Ffmpeg {

    /** Runs the program and gives its output; it must succeed. */
    public static String run(String... cmd) throws Exception {
        // Merging stderr into stdout lets one read drain everything, so the process cannot stall
        // on a full error pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        // The output is the failure message, so a failing command shows ffmpeg's own text.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** The file's length in seconds. */
    public static double seconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    /** Waits for a tool's background run to end with its toast. */
    public static void waitForToast() throws Exception {
        // Polls at most 400 times, 50 ms apart, about 20 s. It returns quietly if no toast comes,
        // and the caller's assertions then fail.
        for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
