/*
 * Drives the video-to-audio screen under Robolectric. Videos are picked from the home screen or
 * from a media store that a test content provider answers with one row. The tests choose a format
 * and extract with the real ffmpeg and ffprobe tools on the machine. They then check the toast,
 * the stored record, the works list and the media player lifecycle. Extraction ends only after a
 * wait, so tests sleep and idle the main looper before asserting.
 */
package com.sollevik.edit.ui.mime.extract;

import static com.sollevik.edit.Ffmpeg.run;
import static com.sollevik.edit.Ffmpeg.seconds;
import static com.sollevik.edit.Ffmpeg.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.ui.mime.audioList.AudioListActivityTest;
import com.sollevik.edit.ui.mime.audioList.RecorderListFragment;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VideoToAudioActivityTest {

    /** The media store lists one 3 s video. */
    private static void storeHolds(long id, String path) {
        // The columns are the store's video ID, file path and duration in milliseconds, so 3000L
        // reads back as a 3 s video and is shown later as 00:03.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION});
        cursor.addRow(new Object[]{id, path, 3000L});
        // The provider is created under the "media" authority, which is the media store's own, so
        // MediaStore queries reach it; its cursor field gets the row built above.
        Robolectric.buildContentProvider(AudioListActivityTest.Media.class).create("media").get().cursor = cursor;
    }

    @Test
    public void homePicksAVideoAndItsSoundIsSavedAsMp3AndListedInWorks() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Builds a real 3 s input: a 64x48 test pattern at 10 frames per second plus a 440 Hz sine
        // track, cut to the shorter stream, so the extracted sound has a known length.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=64x48:rate=10", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-shortest", video.getAbsolutePath());
        storeHolds(7L, video.getAbsolutePath());

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        main.findViewById(R.id.con_03).performClick();
        // Item 0 of the pick dialog is the single row the provider returns, id 7 at the clip's
        // path.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is not started by Robolectric, so home is paused and stopped and the
        // extraction screen is built from that same intent, as a real launch would do.
        home.pause().stop();
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, intent).setup().get();
        activity.findViewById(R.id.con_04).performClick();
        // The format choice opens as a popup; its first child must set the format label to mp3.
        LinearLayout formats = (LinearLayout) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        formats.getChildAt(0).performClick();
        assertEquals("mp3", ((TextView) activity.findViewById(R.id.tv_04)).getText().toString());
        // Extraction asks for confirmation first, and the positive button of that dialog starts
        // it.
        activity.findViewById(R.id.bt_extract_audio).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 300 times at 50 ms, about 15 s, until the screen finishes itself; each pass
        // idles the main looper so results posted back run before the next check.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Exactly one type_extract record must exist, and its path must point at a file that
        // ffprobe reports as mp3 and about 3.0 s long, within 0.1 s.
        List<RecordEntity> records = DatabaseManager.getInstance(activity).getRecordDao().queryByType("type_extract");
        assertEquals(1, records.size());
        String out = records.get(0).getPath();
        // run is expected to return the tool's printed output, here the bare format name because
        // csv=p=0 drops the key.
        assertEquals("mp3", run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", out));
        assertEquals(3.0, seconds(out), 0.1);

        home.restart().resume();
        main.findViewById(R.id.rb_two).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Walks from TwoMainFragment to its child list fragments and takes the one whose type
        // argument is type_extract; findFirst().get() throws if either is absent.
        RecyclerView works = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("TwoMainFragment")).findFirst().get()
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> "type_extract".equals(((RecorderListFragment) f).getArguments().getString("type")))
                .findFirst().get().requireView().findViewById(R.id.recycler);
        assertEquals(1, works.getAdapter().getItemCount());
        assertEquals(new File(out).getName(), ((TextView) works.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.ad_name)).getText().toString());
    }

    @Test
    public void pickingAnotherVideoShowsItsLength() {
        // The screen opens on a 10 000 ms video, shown as 00:10; picking from the store swaps in
        // the 3000 ms row, shown as 00:03.
        storeHolds(8L, "/sdcard/Movies/short.mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, new Intent()
                .putExtra("videoPath", "/sdcard/Movies/long.mp4").putExtra("duration", 10_000L)).setup().get();
        TextView shown = activity.findViewById(R.id.tv_duration);
        assertEquals("00:10", shown.getText().toString());

        activity.findViewById(R.id.con_01).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("00:03", shown.getText().toString());
    }

    @Test
    public void aVideoFfmpegCannotReadIsReportedAsAFailureAndNotRecorded() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        Files.write(video.toPath(), "not a video".getBytes());
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, new Intent()
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("duration", 3000L)).setup().get();
        // Tables are emptied so the zero-record check below counts only what this extraction would
        // add.
        DatabaseManager.getInstance(activity).clearAllTables();
        activity.findViewById(R.id.bt_extract_audio).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast();
        assertEquals("音频提取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseManager.getInstance(activity).getRecordDao().queryByType("type_extract").size());
    }

    @Test
    public void pickingAnotherVideoBeforePlayingReleasesTheFirstPlayer() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
        storeHolds(8L, "/sdcard/Movies/b.mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, new Intent()
                .putExtra("videoPath", "/sdcard/Movies/a.mp4").putExtra("duration", 3000L)).setup().get();
        assertEquals(1, players.size());

        activity.findViewById(R.id.con_01).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(2, players.size());
        // END is the state a MediaPlayer reaches after release(), so the first player must be
        // released once the second exists for the new pick.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
