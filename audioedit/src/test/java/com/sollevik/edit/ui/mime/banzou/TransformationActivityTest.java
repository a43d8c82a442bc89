/*
 * Tests of TransformationActivity's format conversion. setUp renders a 3 s tone WAV with ffmpeg
 * and registers the picker tests' media provider with an empty cursor, so any media-store query
 * the screen makes finds no rows. The conversion test picks MP3, saves and waits for the toast. It
 * then checks the single record's file with ffprobe for container and length. The other tests
 * check that a source ffmpeg cannot decode is reported and not recorded, and that converting to
 * the file's own format is refused.
 */
package com.sollevik.edit.ui.mime.banzou;

import static com.sollevik.edit.Ffmpeg.run;
import static com.sollevik.edit.Ffmpeg.seconds;
import static com.sollevik.edit.Ffmpeg.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import com.dallario.audioedit.common.App;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.ui.mime.audioList.AudioListActivityTest;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TransformationActivityTest {

    /**
     * Source file, remade before each test.
     */
    private File wav;

    @Before
    public void setUp() throws Exception {
        wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=3", wav.getAbsolutePath());
        // An empty cursor with _ID and DATA columns.
        Robolectric.buildContentProvider(AudioListActivityTest.Media.class).create("media").get().cursor =
                new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA});
    }

    private TransformationActivity open() {
        return Robolectric.buildActivity(TransformationActivity.class,
                new Intent().putExtra("path", wav.getAbsolutePath()).putExtra("duration", "00:03")).setup().get();
    }

    @Test
    public void convertsAWavToAnMp3OfTheSameLength() throws Exception {
        TransformationActivity activity = open();
        // Selects MP3 as the target format before saving.
        activity.findViewById(R.id.v_format_mp3).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        waitForToast();

        assertEquals("格式转换成功", ShadowToast.getTextOfLatestToast());
        List<RecordEntity> records = DatabaseManager.getInstance(activity).getRecordDao().queryByType("type_transformation");
        assertEquals(1, records.size());
        String out = records.get(0).getPath();
        // ffprobe prints only the container name, which is "mp3" for an MP3 file.
        assertEquals("mp3", run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", out));
        // Conversion must keep the length within 0.1 s.
        assertEquals(seconds(wav.getAbsolutePath()), seconds(out), 0.1);
    }

    @Test
    public void aSourceFfmpegCannotReadIsReportedAsAFailureAndNotRecorded() throws Exception {
        // Same name and extension, but text content, so ffmpeg fails to read it.
        Files.write(wav.toPath(), "not audio".getBytes());
        TransformationActivity activity = open();
        // Cleared after opening, so the empty check covers only this conversion.
        DatabaseManager.getInstance(activity).clearAllTables();
        activity.findViewById(R.id.v_format_mp3).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        waitForToast();

        assertEquals("格式转换失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseManager.getInstance(activity).getRecordDao().queryByType("type_transformation").isEmpty());
    }

    @Test
    /** WAV is chosen at first, and the file is a WAV. */
    public void theFilesOwnFormatIsRefused() {
        open().findViewById(R.id.tv_save).performClick();
        // The toast is checked right after the click, so the refusal happens before any conversion
        // starts.
        assertEquals("已是该格式，无需转换", ShadowToast.getTextOfLatestToast());
    }
}
