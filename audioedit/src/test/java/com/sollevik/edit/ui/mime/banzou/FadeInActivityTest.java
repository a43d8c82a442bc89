/*
 * Tests of FadeInActivity that run real ffmpeg. open() renders a 5 s 440 Hz tone into the cache
 * folder, optionally overwrites it with text, registers a 5000 ms length and starts the screen
 * with path and "00:05" extras. The success test saves, confirms and waits for the toast. It then
 * decodes the recorded output to raw samples and checks that the first and last seconds have a
 * lower root mean square than seconds 2 to 3. The other tests check that an unreadable source
 * gives the failure toast and no record, and that two zero fades are refused.
 */
package com.sollevik.edit.ui.mime.banzou;

import static com.sollevik.edit.Ffmpeg.run;
import static com.sollevik.edit.Ffmpeg.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.dallario.audioedit.common.App;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FadeInActivityTest {
    /**
     * Sample rate ffmpeg decodes the output to; loudness also uses it to turn seconds into sample
     * indexes.
     */
    private static final int RATE = 8000;

    private static FadeInActivity open() throws Exception {
        return open(false);
    }

    /** Opens the screen on a 5 s tone, or on a file of that name that is no audio. */
    private static FadeInActivity open(boolean notAudio) throws Exception {
        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", in.getAbsolutePath());
        if (notAudio) {
            Files.write(in.toPath(), "not audio".getBytes());
        }
        // The shadow retriever cannot read the file, so its 5 s length is registered even when the
        // file is text.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(in.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        return Robolectric.buildActivity(FadeInActivity.class,
                new Intent().putExtra("path", in.getAbsolutePath()).putExtra("duration", "00:05")).setup().get();
    }

    /** Root mean square of the samples from second `from` to `to`. */
    private static double loudness(short[] samples, double from, double to) {
        double sum = 0;
        // The end index is exclusive: seconds 2 to 3 cover samples 16000 to 23999. A range running
        // past the decoded samples throws.
        for (int i = (int) (from * RATE); i < (int) (to * RATE); i++) {
            sum += samples[i] * (double) samples[i];
        }
        // Divides by the count of samples in the range, (to − from) × RATE, e.g. 8000 for one
        // second.
        return Math.sqrt(sum / ((to - from) * RATE));
    }

    @Test
    public void oneSecondFadesMakeTheEndsQuieterThanTheMiddle() throws Exception {
        FadeInActivity activity = open();
        activity.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast();

        assertEquals("淡入淡出处理成功", ShadowToast.getTextOfLatestToast());
        List<RecordEntity> records = DatabaseManager.getInstance(activity).getRecordDao().queryByType("type_fadein");
        assertEquals(1, records.size());
        // Decodes to signed 16-bit little-endian mono at RATE, written to standard output ("-").
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", records.get(0).getPath(), "-f", "s16le",
                "-ac", "1", "-ar", String.valueOf(RATE), "-").start();
        ByteBuffer bytes = ByteBuffer.wrap(p.getInputStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        // Two bytes per sample.
        short[] samples = new short[bytes.remaining() / 2];
        bytes.asShortBuffer().get(samples);
        // end is the output's length in seconds, e.g. 40000 samples give 5.0.
        double end = samples.length / (double) RATE, middle = loudness(samples, 2, 3);
        assertEquals(5.0, end, 0.1);
        // Each faded second must be under 80% of the middle second's RMS.
        assertTrue(loudness(samples, 0, 1) < middle * 0.8);
        assertTrue(loudness(samples, end - 1, end) < middle * 0.8);
    }

    @Test
    public void aSourceFfmpegCannotReadIsReportedAsAFailureAndNotRecorded() throws Exception {
        FadeInActivity activity = open(true);
        // Cleared after opening, so an empty result reflects only this save.
        DatabaseManager.getInstance(activity).clearAllTables();
        activity.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast();

        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseManager.getInstance(activity).getRecordDao().queryByType("type_fadein").isEmpty());
    }

    @Test
    public void noFadeAtEitherEndIsRefused() throws Exception {
        FadeInActivity activity = open();
        // One tap on each reduce button brings both fades to zero.
        activity.findViewById(R.id.iv_start_reduce).performClick();
        activity.findViewById(R.id.iv_end_reduce).performClick();
        activity.findViewById(R.id.btn_save).performClick();

        // Refused at the save click itself, with no dialog or wait.
        assertEquals("淡入和淡出不能同时为0", ShadowToast.getTextOfLatestToast());
    }
}
