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
import android.view.ViewGroup;

import com.brarefen.common.entity.AudioInfo;
import com.dallario.audioedit.common.App;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.xcdjl.wyyytyq.R;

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
import java.util.List;

/** Mixing and splicing two ffmpeg-made tones of 2 s and 3 s through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MixAndSpliceTest {

    private static String tone(String name, int seconds) throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getAbsolutePath();
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, path);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        return path;
    }

    /** Adds the 3 s tone through the picker, saves under the default name, and gives the file recorded under type. */
    private static double addSecondAndSave(Activity activity, String type) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        ViewGroup rows = activity.findViewById(R.id.ll_view);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        AudioInfo second = new AudioInfo();
        second.setPath(tone("b.wav", 3));
        second.setDuration("00:03");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", second));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast();
        List<RecordEntity> records = DatabaseManager.getInstance(activity).getRecordDao().queryByType(type);
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, records.size());
        assertTrue(records.get(0).getPath().endsWith(".mp3"));
        return seconds(records.get(0).getPath());
    }

    @Test
    public void mixingTwoFilesLastsAsLongAsTheLonger() throws Exception {
        Activity activity = Robolectric.buildActivity(BlendActivity.class,
                new Intent().putExtra("path", tone("a.wav", 2))).setup().get();
        assertEquals(3.0, addSecondAndSave(activity, "type_blend"), 0.1);
    }

    @Test
    public void splicingTwoFilesLastsAsLongAsBoth() throws Exception {
        Activity activity = Robolectric.buildActivity(SplicingActivity.class,
                new Intent().putExtra("path", tone("a.wav", 2)).putExtra("duration", "00:02")).setup().get();
        // A fade-out alone on the first row: its filter must not be left empty.
        ((ViewGroup) activity.findViewById(R.id.ll_view)).getChildAt(0).findViewById(R.id.iv_fade_out_add).performClick();
        assertEquals(5.0, addSecondAndSave(activity, "type_splicing"), 0.1);
        assertTrue(activity.isFinishing());
    }
}
