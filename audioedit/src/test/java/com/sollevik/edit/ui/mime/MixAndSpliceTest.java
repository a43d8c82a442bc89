/*
 * Runs mixing (BlendActivity) and splicing (SplicingActivity) end to end on media that ffmpeg
 * generates: sine tones, a test-pattern video and a file that holds no audio. Each test starts a
 * screen with a first path in its intent, adds files through the picker with add(), saves through
 * the name dialog with saveAs() or save(), waits for the toast that ends the background job, and
 * reads the saved records from the database by type. The outputs are then measured, their length
 * with ffprobe and where a tone is heard with ffmpeg's volumedetect. setUp empties the database so
 * that the records come only from the current test.
 */
package com.sollevik.edit.ui.mime;

import static com.sollevik.edit.Ffmpeg.run;
import static com.sollevik.edit.Ffmpeg.seconds;
import static com.sollevik.edit.Ffmpeg.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarefen.common.entity.AudioInfo;
import com.dallario.audioedit.common.App;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Mixing and splicing ffmpeg-made tones (and a video) through the real screens, saved under names with spaces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MixAndSpliceTest {

    @Before
    public void setUp() {
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    private static String tone(String name, int seconds, int hz) throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getAbsolutePath();
        // -ac 2 makes the tone stereo, which the channel checks rely on; the duration is also
        // registered with the metadata shadow in ms, so 3 s becomes "3000".
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds, "-ac", "2", path);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        return path;
    }

    /** Adds a 3 s file through the picker as the screen's last row. */
    private static void add(Activity activity, String path) {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        ViewGroup rows = activity.findViewById(R.id.ll_view);
        // The last child of ll_view is the row that adds a file; clicking it starts the picker for
        // a result.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        AudioInfo audio = new AudioInfo();
        audio.setPath(path);
        // The duration is fixed at 00:03 whatever the file actually is.
        audio.setDuration("00:03");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", audio));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves as MP3 under the name, and gives the files recorded under type. */
    private static List<RecordEntity> saveAs(Activity activity, String name, String type) throws Exception {
        activity.findViewById(R.id.tv_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is the first child of the first child of the dialog's custom view, so
        // this lookup depends on that layout.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast();
        // Records are read only after the toast, which ends the save job, so a successful save is
        // already stored.
        return DatabaseManager.getInstance(activity).getRecordDao().queryByType(type);
    }

    /** Saves as MP3 under the name, and gives the file recorded under type. */
    private static String save(Activity activity, String name, String type) throws Exception {
        List<RecordEntity> records = saveAs(activity, name, type);
        // The latest toast text is the assertion message, so a failed save shows why.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, records.size());
        // The saved path must end in the typed name plus .mp3, spaces included.
        assertTrue(records.get(0).getPath().endsWith("/" + name + ".mp3"));
        return records.get(0).getPath();
    }

    /** The loudest 440 Hz level (dB) on the file's channel in the 1.5 s from the given second. */
    private static double level440(String path, int channel, double from) throws Exception {
        // pan copies one channel to mono, two 600 Hz low-pass stages remove higher tones such as
        // the 4000 Hz one so only 440 Hz counts, and volumedetect prints the peak of the 1.5 s
        // read from the given second.
        Matcher level = Pattern.compile("max_volume: (\\S+) dB").matcher(run("ffmpeg", "-ss", "" + from, "-t", "1.5",
                "-i", path, "-af", "pan=mono|c0=c" + channel + ",lowpass=f=600,lowpass=f=600,volumedetect", "-f", "null", "-"));
        assertTrue(level.find());
        // Silence prints -inf, which Double.parseDouble rejects; the replace turns it into
        // -Infinity, which compares below any threshold.
        return Double.parseDouble(level.group(1).replace("inf", "Infinity"));
    }

    @Test
    public void mixingTwoFilesLastsAsLongAsTheLonger() throws Exception {
        Activity activity = Robolectric.buildActivity(BlendActivity.class,
                new Intent().putExtra("path", tone("a.wav", 2, 440))).setup().get();
        add(activity, tone("b.wav", 3, 440));
        // Mixing a 2 s tone with a 3 s one must give 3 s, the longer of the two.
        assertEquals(3.0, seconds(save(activity, "my mix", "type_blend")), 0.1);
    }

    /** A file under an audio name that holds no audio. */
    private static String notAudio(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The bytes are plain text, but the registered 3000 ms lets the screen accept the file, so
        // the failure happens only in ffmpeg.
        Files.write(file.toPath(), "not audio".getBytes());
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        return file.getAbsolutePath();
    }

    @Test
    public void aMixOrSpliceThatFfmpegCannotMakeIsReportedAsAFailureAndNotRecorded() throws Exception {
        Activity mix = Robolectric.buildActivity(BlendActivity.class,
                new Intent().putExtra("path", tone("a.wav", 2, 440))).setup().get();
        add(mix, notAudio("b.wav"));
        // The failed mix must write no record and must show the mix-failure toast.
        assertTrue(saveAs(mix, "bad mix", "type_blend").isEmpty());
        assertEquals("混合失败，请重试", ShadowToast.getTextOfLatestToast());

        // Clears the mix's toast, so the splice check below reads only its own toast.
        ShadowToast.reset();
        Activity splice = Robolectric.buildActivity(SplicingActivity.class,
                new Intent().putExtra("path", tone("a.wav", 2, 440)).putExtra("duration", "00:02")).setup().get();
        add(splice, tone("c.wav", 3, 440));
        // A name with a folder that does not exist: ffmpeg cannot write the spliced file.
        assertTrue(saveAs(splice, "AC/DC", "type_splicing").isEmpty());
        assertEquals("合并失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTrackMovedAlongTheMixStartsThereOnEveryChannel() throws Exception {
        Activity activity = Robolectric.buildActivity(BlendActivity.class,
                new Intent().putExtra("path", tone("high.wav", 5, 4000))).setup().get();
        add(activity, tone("la.wav", 3, 440));
        // Lets layout finish, so the seekbar has a real width to scale the drag by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View bar = ((ViewGroup) activity.findViewById(R.id.ll_view)).getChildAt(1).findViewById(R.id.r_seekbar);
        // The test takes one eighth of the bar's width as one second; dragging from x=1 by 2.5 of
        // these moves the added track's start to 2.5 s.
        float second = bar.getWidth() / 8f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1 + 2.5f * second, 1, 0));
        String mix = save(activity, "moved", "type_blend");
        for (int channel = 0; channel < 2; channel++) {
            // On both channels, the 440 Hz track must be quiet from 0.2 s to 1.7 s (below -60 dB)
            // and clearly heard from 2.5 s (above -45 dB).
            assertTrue(level440(mix, channel, 0.2) < -60);
            assertTrue(level440(mix, channel, 2.5) > -45);
        }
    }

    @Test
    public void splicingAWavAVideoAndAnM4aLastsAsLongAsAll() throws Exception {
        Activity activity = Robolectric.buildActivity(SplicingActivity.class,
                new Intent().putExtra("path", tone("a.wav", 2, 440)).putExtra("duration", "00:02")).setup().get();
        // A fade-out alone on the first row: its filter must not be left empty.
        ((ViewGroup) activity.findViewById(R.id.ll_view)).getChildAt(0).findViewById(R.id.iv_fade_out_add).performClick();
        String clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getAbsolutePath();
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=64x48:rate=10", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=3", "-shortest", clip);
        // The video's audio track is spliced like any audio file.
        add(activity, clip);
        add(activity, tone("b.m4a", 3, 440));
        // 2 s of tone, 3 s of video sound and 3 s of m4a tone must add up to 8 s, and a successful
        // save closes the screen.
        assertEquals(8.0, seconds(save(activity, "my splice", "type_splicing")), 0.1);
        assertTrue(activity.isFinishing());
    }
}
