package com.sollevik.edit.ui.mime.cropping;

import static com.sollevik.edit.Ffmpeg.run;
import static com.sollevik.edit.Ffmpeg.seconds;
import static com.sollevik.edit.Ffmpeg.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dallario.audioedit.common.App;
import com.dalvoza.audiowave.AudioWaveView;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CroppingActivityTest {

    private static CroppingActivity open(String path) {
        return Robolectric.buildActivity(CroppingActivity.class,
                new Intent().putExtra("path", path).putExtra("duration", "00:05")).setup().get();
    }

    /** Crops 1–3 s of the file and waits for the screen's toast. */
    private static String crop(String path) throws Exception {
        CroppingActivity activity = open(path);
        ((EditText) activity.findViewById(R.id.starttext)).setText("00:01");
        ((EditText) activity.findViewById(R.id.endtext)).setText("00:03");
        activity.findViewById(R.id.tv_save).performClick();
        waitForToast();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void cropsFiveSecondsToTheTwoChosenAndRecordsIt() throws Exception {
        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Morning Song.wav");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", in.getAbsolutePath());

        assertEquals("音频裁剪成功", crop(in.getAbsolutePath()));
        List<RecordEntity> records = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getRecordDao().queryByType("type_cropping");
        assertEquals(1, records.size());
        assertEquals(2.0, seconds(records.get(records.size() - 1).getPath()), 0.05);
    }

    @Test
    public void anMp3ShowsItsWaveformAndADragOnItSetsTheTimes() throws Exception {
        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.mp3");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", in.getAbsolutePath());
        CroppingActivity activity = open(in.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idle();
        AudioWaveView wave = activity.findViewById(R.id.waveform);
        assertEquals(5000, wave.getDuration(), 100);
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wave.getWidth() * 0.9f, 1, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, wave.getWidth() * 0.7f, 1, 0));
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.starttext)).getText().toString());
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.endtext)).getText().toString());
    }

    @Test
    public void aFailedRunShowsTheFailureMessage() throws Exception {
        assertEquals("音频裁剪失败，请重试", crop("/no/such/tone.wav"));
    }
}
