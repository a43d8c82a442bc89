/*
 * Tests of the cropping screen that pair Robolectric UI steps with ffmpeg and ffprobe checks of
 * the saved file. tone() renders real audio and registers its length with the shadow retriever,
 * and open() starts the screen on it. save() picks a format in the save dialog and returns the
 * toast, saved() returns the one cropping record's path, and meanVolume() measures a stretch with
 * ffmpeg's volumedetect. setUp clears the database, so saved() sees only the current test's
 * output. The tests cover the cut range and name, fades, volume and speed, preview playback,
 * pausing on leave, hand-off to splicing and blending, waveform dragging and a failed run.
 */
package com.sollevik.edit.ui.mime.cropping;

import static com.sollevik.edit.Ffmpeg.run;
import static com.sollevik.edit.Ffmpeg.seconds;
import static com.sollevik.edit.Ffmpeg.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallario.audioedit.common.App;
import com.dalvoza.audiowave.AudioWaveView;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.widget.view.wave.WaveformCropView;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CroppingActivityTest {
    /**
     * Captured through the create listener in the preview tests.
     */
    private MediaPlayer player;

    @Before
    public void setUp() {
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /** A 440 Hz tone of the given length made by ffmpeg, its length known to the device. */
    private static String tone(String name, int seconds) throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getAbsolutePath();
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, path);
        // Length in milliseconds as text, e.g. 5 seconds gives "5000".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        return path;
    }

    private static CroppingActivity open(String path) {
        // The duration extra is "00:05" whatever the tone's real length.
        return Robolectric.buildActivity(CroppingActivity.class,
                new Intent().putExtra("path", path).putExtra("duration", "00:05")).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Saves under the save dialog's name in its format number `format` (1 mp3, 2 wav) and waits for the toast. */
    private static String save(Activity activity, int format) throws Exception {
        // Cleared so the latest toast is the one this save shows.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).check(format);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The newest cropping record's file; it must be the only one. */
    private static String saved() {
        List<RecordEntity> records = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getRecordDao().queryByType("type_cropping");
        // Exactly one cropping record must exist.
        assertEquals(1, records.size());
        return records.get(0).getPath();
    }

    /** ffmpeg's volumedetect mean volume, in dB, of the file from second `from` to `to`. */
    private static double meanVolume(String path, double from, double to) throws Exception {
        // -ss and -t before -i limit the input to the range. "-f null -" discards the audio,
        // keeping only the printed statistics that the pattern reads.
        Matcher m = Pattern.compile("mean_volume: (\\S+) dB").matcher(run("ffmpeg", "-ss", "" + from, "-t",
                "" + (to - from), "-i", path, "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void savesTheCutUnderTheChosenNameAndFormatAndRecordsIt() throws Exception {
        // A name with a space, to check it survives into the file name.
        CroppingActivity activity = open(tone("Morning Song.wav", 5));
        ((EditText) activity.findViewById(R.id.starttext)).setText("00:01");
        ((EditText) activity.findViewById(R.id.endtext)).setText("00:03");
        activity.findViewById(R.id.con_se_type).performClick();
        ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        assertEquals("流行", text(activity, R.id.tv_se_type));
        activity.findViewById(R.id.tv_save_name).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("my cut");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the new name reaches tv_save_name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("my cut", text(activity, R.id.tv_save_name));

        // Format 2 is WAV. The file takes the rename plus ".wav".
        assertEquals("音频裁剪成功", save(activity, 2));
        String wav = saved();
        assertEquals("my cut.wav", new File(wav).getName());
        assertEquals("wav", run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", wav));
        // 3 − 1 = 2 s, within 0.05 s.
        assertEquals(2.0, seconds(wav), 0.05);
    }

    @Test
    public void fadesFromTheRowsAndSwitchesQuietenTheCutsEnds() throws Exception {
        CroppingActivity activity = open(tone("six.wav", 6));
        // One tap each moves the start up and the end down, giving the 4 s cut checked below.
        activity.findViewById(R.id.iv_start_add).performClick();
        activity.findViewById(R.id.iv_end_reduce).performClick();
        // Six taps still read 4, so the fade-in stops at four seconds; three reductions then leave
        // 1.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.iv_fade_in_add).performClick();
        }
        assertEquals("4秒", text(activity, R.id.tv_fade_in));
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.iv_fade_in_reduce).performClick();
        }
        assertEquals("1秒", text(activity, R.id.tv_fade_in));
        assertTrue(((CompoundButton) activity.findViewById(R.id.rb_end_01)).isChecked());
        // rb_start_02 sets the fade-out to 2 and turns switch02 on.
        activity.findViewById(R.id.rb_start_02).performClick();
        assertEquals("2秒", text(activity, R.id.tv_fade_out));
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch02)).isChecked());

        assertEquals("音频裁剪成功", save(activity, 1));
        String cut = saved();
        assertEquals(4.0, seconds(cut), 0.1);
        // The 1 s fade-in and 2 s fade-out must leave the first and last seconds over 3 dB quieter
        // than seconds 1 to 2.
        double middle = meanVolume(cut, 1, 2);
        assertTrue(meanVolume(cut, 0, 1) < middle - 3);
        assertTrue(meanVolume(cut, 3, 4) < middle - 3);
    }

    @Test
    public void volumeAndSpeedApplyToTheCut() throws Exception {
        String mp3 = tone("tone.mp3", 5);
        CroppingActivity activity = open(mp3);
        SeekBar speed = activity.findViewById(R.id.seek_speed);
        // A progress of 0 reads back as 50, so the speed bar does not go below 50.
        speed.setProgress(0);
        assertEquals(50, speed.getProgress());
        // 200 shows as "2.00X".
        speed.setProgress(200);
        ((SeekBar) activity.findViewById(R.id.seek_volume)).setProgress(50);
        assertEquals("50%", text(activity, R.id.tv_volume_value));
        assertEquals("2.00X", text(activity, R.id.tv_speed_value));

        assertEquals("音频裁剪成功", save(activity, 1));
        // 5 s played at double speed gives 2.5 s.
        assertEquals(2.5, seconds(saved()), 0.1);
        // Half volume is about −6 dB (20·log10 0.5 ≈ −6.02). Two seconds of output hold the same
        // four seconds of source at double speed.
        assertEquals(-6.0, meanVolume(saved(), 0, 2) - meanVolume(mp3, 0, 4), 0.5);
    }

    @Test
    public void thePlayButtonsPreviewAndSetThePointsAtThePosition() throws Exception {
        String path = tone("six.wav", 6);
        // A 6 s length and no preparation delay for the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(6000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        CroppingActivity activity = open(path);
        activity.findViewById(R.id.iv_audition).performClick();
        // About 2 s of preview play before the start is set at that position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.findViewById(R.id.tv_set_start).performClick();
        // Two more seconds, so the end is set at 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tv_set_end).performClick();
        assertTrue(player.isPlaying());
        // iv_play_big stops the preview; the times and waveform range are then checked.
        activity.findViewById(R.id.iv_play_big).performClick();

        assertFalse(player.isPlaying());
        assertEquals("00:02", text(activity, R.id.starttext));
        assertEquals("00:04", text(activity, R.id.endtext));
        assertEquals("00:04", text(activity, R.id.tv_current));
        WaveformCropView wave = activity.findViewById(R.id.waveform);
        // The waveform's range is in milliseconds: 2000 to 4000.
        assertEquals(2000, wave.getMinProgress(), 0);
        assertEquals(4000, wave.getMaxProgress(), 0);
    }

    @Test
    public void leavingTheScreenPausesThePreview() throws Exception {
        String path = tone("leave.wav", 6);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(6000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        ActivityController<CroppingActivity> screen = Robolectric.buildActivity(CroppingActivity.class,
                new Intent().putExtra("path", path).putExtra("duration", "00:06")).setup();
        screen.get().findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(player.isPlaying());
        // tv_bt_01 starts another screen before this one is paused.
        screen.get().findViewById(R.id.tv_bt_01).performClick();
        screen.pause();

        assertFalse(player.isPlaying());
        ImageView play = screen.get().findViewById(R.id.iv_play);
        // The play button must show the play icon again after pausing.
        assertEquals(R.mipmap.vba_ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void goSplicingAndGoBlendOpenTheirScreensWithThisAudio() throws Exception {
        String path = tone("tone.wav", 5);
        // Each pair is a button on this screen and the id of the name view on the opened screen's
        // first row.
        int[][] buttons = {{R.id.tv_bt_01, R.id.tv_name}, {R.id.tv_bt_02, R.id.tv_item_name}};
        for (int[] button : buttons) {
            CroppingActivity activity = open(path);
            activity.findViewById(button[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            Class<? extends Activity> screen = button[0] == R.id.tv_bt_01 ? SplicingActivity.class : BlendActivity.class;
            assertEquals(screen.getName(), started.getComponent().getClassName());
            // The opened screen is built from the started intent, so it gets this screen's extras.
            ViewGroup rows = Robolectric.buildActivity(screen, started).setup().get().findViewById(R.id.ll_view);
            assertEquals("tone.wav", ((TextView) rows.getChildAt(0).findViewById(button[1])).getText().toString());
        }
    }

    @Test
    public void anMp3ShowsItsWaveformAndADragOnItSetsTheTimes() throws Exception {
        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.mp3");
        // No metadata is registered for this file.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", in.getAbsolutePath());
        CroppingActivity activity = open(in.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idle();
        AudioWaveView wave = activity.findViewById(R.id.waveform);
        assertEquals(5000, wave.getDuration(), 100);
        // Pressing at 90% of the width and moving to 70% sets the end to 00:03, since 0.7 × 5 s is
        // 3.5 s, shown as 00:03. The start stays at 00:00.
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wave.getWidth() * 0.9f, 1, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, wave.getWidth() * 0.7f, 1, 0));
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.starttext)).getText().toString());
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.endtext)).getText().toString());
    }

    @Test
    public void aFailedRunShowsTheFailureMessage() throws Exception {
        // A path that does not exist, so the ffmpeg run fails.
        CroppingActivity activity = open("/no/such/tone.wav");
        ((EditText) activity.findViewById(R.id.starttext)).setText("00:01");
        ((EditText) activity.findViewById(R.id.endtext)).setText("00:03");
        assertEquals("音频裁剪失败，请重试", save(activity, 1));
    }
}
