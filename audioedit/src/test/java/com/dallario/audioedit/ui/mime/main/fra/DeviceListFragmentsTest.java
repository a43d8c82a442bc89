/*
 * Tests the device's audio and video lists (AudioTwoListFragment and VideoTwoListFragment), each
 * shown in a bare FragmentActivity. Rows come from a MatrixCursor placed on a test content
 * provider under the media store authority, and the paths in those rows are real files that ffmpeg
 * writes into the cache directory. show() grants the read permission, commits the fragment and
 * polls until rows appear, because the list loads away from the main thread. The tests then click
 * rows, icons and dialog buttons, and check the started intents, renamed or deleted files, list
 * contents and toasts. The MediaPlayer created by any screen is captured in player through the
 * listener set in setUp.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import static com.sollevik.edit.Ffmpeg.run;
import static com.sollevik.edit.Ffmpeg.seconds;
import static com.sollevik.edit.Ffmpeg.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallario.audioedit.common.App;
import com.sollevik.edit.ui.mime.audioList.AudioListActivityTest;
import com.sollevik.edit.ui.mime.banzou.AudioShowActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.video.VideoShowActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device's audio and video lists, shown by a plain host as a screen of the app would show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DeviceListFragmentsTest {
    /**
     * An empty activity used only to hold a fragment; OneMainFragmentToolsTest reuses it.
     */
    public static class Host extends FragmentActivity {
    }

    /**
     * The test rows give their values in this column order: id, path, duration in ms, artist,
     * title and size in bytes.
     */
    private static final String[] AUDIO = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.SIZE};
    /**
     * Video rows give path, duration in ms and size, in that order.
     */
    private static final String[] VIDEO = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE};
    private MediaPlayer player;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
    }

    private static void idle() {
        // Runs only the tasks that are due now, without moving the clock; the polling loops pair
        // it with real sleeps because the work runs on background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Three seconds that ffmpeg makes (picture and sound, as the name's format holds them). */
    private static String media(String name) throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getAbsolutePath();
        // Two generated inputs, a 3 s 64x48 test pattern at 10 fps and a 3 s 440 Hz sine, are cut
        // to the shorter one by -shortest; a .wav name keeps only the sound, while .mp4 keeps
        // both. run fails the test if ffmpeg exits nonzero.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=64x48:rate=10", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-shortest", path);
        // The 3000 ms entry lets the MediaPlayer shadow prepare this exact path when a player
        // screen opens it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        return path;
    }

    /** The device's media store holds these rows. */
    private static void store(String[] columns, Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        // Creates the test provider under the "media" authority that MediaStore queries resolve
        // to, and sets the cursor it will return for the lists' queries.
        Robolectric.buildContentProvider(AudioListActivityTest.Media.class).create("media").get().cursor = cursor;
    }

    /** Shows the list with read permission and waits for its rows. */
    private static RecyclerView show(Fragment fragment) throws Exception {
        // Each call builds a new host, so a test that shows a list twice gets a second, separate
        // activity.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler);
        // Polls up to 200 times 50 ms, about 10 s; it returns the list even if it is still empty,
        // so the caller's count assertion reports the failure.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        return list;
    }

    private static View row(RecyclerView list) {
        // Idles first so pending adapter changes are laid out; the result is null if row 0 is not
        // on screen.
        idle();
        return list.getLayoutManager().findViewByPosition(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Dialog open(View button) {
        button.performClick();
        idle();
        // The newest dialog, whatever opened it; this is null if the click showed none.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void audioListPlaysRenamesAndDeletesTheDeviceAudio() throws Exception {
        File song = new File(media("song.wav"));
        // The same file twice: once too short to list.
        store(AUDIO, new Object[]{1L, song.getAbsolutePath(), 1000L, null, "song", 10L},
                new Object[]{2L, song.getAbsolutePath(), 3000L, "me", "song", 10L});
        RecyclerView list = show(AudioTwoListFragment.newInstance());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list);
        // The name is the file name with its extension, 3000 ms is shown as 00:03, and the format
        // is taken from the extension.
        assertEquals("song.wav", text(row, R.id.ad_name));
        assertEquals("00:03", text(row, R.id.ad_duration));
        assertEquals("wav", text(row, R.id.tv_audio_format));

        FragmentActivity host = (FragmentActivity) list.getContext();
        row.performClick();
        // A plain row click must start a screen with play set to false; the default of true makes
        // a missing extra fail.
        assertFalse(shadowOf(host).getNextStartedActivity().getBooleanExtra("play", true));
        row.findViewById(R.id.iv_image).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(AudioShowActivity.class.getName(), play.getComponent().getClassName());
        // The play intent is fed to a real AudioShowActivity, which must show the file name and
        // start the captured player.
        AudioShowActivity screen = Robolectric.buildActivity(AudioShowActivity.class, play).setup().get();
        idle();
        assertEquals("song.wav", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(player.isPlaying());

        open(row.findViewById(R.id.iv_edit));
        // The rename dialog opens with the title column, not the file name, already filled in.
        assertEquals("song", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());

        // The more menu's first item leads to a dialog whose neutral button opens the rename
        // dialog; entering tune renames the file on disk and keeps its .wav extension.
        open(row.findViewById(R.id.iv_more)).findViewById(R.id.tv_item_1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("tune");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        File tune = new File(song.getParent(), "tune.wav");
        assertTrue(tune.isFile());
        assertEquals("tune.wav", text(row(list), R.id.ad_name));

        // The more menu's second item asks for confirmation, and accepting deletes the file and
        // removes its row, leaving the list empty.
        open(row(list).findViewById(R.id.iv_more)).findViewById(R.id.tv_item_2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(tune.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aDeviceAudioRenamedFromItsRowIsListedAndPlayedUnderItsNewName() throws Exception {
        File song = new File(media("old.wav"));
        store(AUDIO, new Object[]{1L, song.getAbsolutePath(), 3000L, "me", "old", 10L});
        open(row(show(AudioTwoListFragment.newInstance())).findViewById(R.id.iv_edit));
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("new");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The media store lists, of the paths it was told about, those that exist.
        List<Object[]> rows = new ArrayList<>();
        // ShadowMediaScannerConnection records every path handed to the scanner; only those still
        // on disk become rows, which imitates a store that has picked up the rename.
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            if (new File(path).isFile()) {
                rows.add(new Object[]{2L, path, 3000L, "me", "new", 10L});
            }
        }
        store(AUDIO, rows.toArray(new Object[0][]));
        // A new host and fragment read the rebuilt store, so the list shows only what the store
        // now holds.
        RecyclerView list = show(AudioTwoListFragment.newInstance());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("new.wav", text(row(list), R.id.ad_name));
        row(list).findViewById(R.id.iv_image).performClick();
        Intent play = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        assertEquals(new File(song.getParent(), "new.wav").getAbsolutePath(), play.getStringExtra("path"));
    }

    @Test
    public void aVideoWithoutSoundTakenToAToolShowsTheExtractionFailure() throws Exception {
        String silent = new File(RuntimeEnvironment.getApplication().getCacheDir(), "silent.mp4").getAbsolutePath();
        // Only the test pattern is written, so the video has no audio track to extract.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=64x48:rate=10", silent);
        store(VIDEO, new Object[]{silent, 3000L, 10L});
        RecyclerView list = show(VideoTwoListFragment.newInstance());
        // Item 8 of the icon's menu starts extracting the sound; here it must fail with the
        // extraction-failure toast and start no tool.
        open(row(list).findViewById(R.id.iv_se)).findViewById(R.id.tv_item_8).performClick();
        // waitForToast polls up to 400 times 50 ms, about 20 s, for the background job's toast.
        waitForToast();
        assertEquals("音频提取失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity());
    }

    @Test
    public void aVideoTakenToAToolWithNoSaveFolderShowsTheExtractionFailure() throws Exception {
        store(VIDEO, new Object[]{media("clip.mp4"), 3000L, 10L});
        RecyclerView list = show(VideoTwoListFragment.newInstance());
        // Storage is set to an unknown state only after the list has loaded, so the listing works
        // but the extraction has nowhere to save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        open(row(list).findViewById(R.id.iv_se)).findViewById(R.id.tv_item_8).performClick();
        waitForToast();
        assertEquals("音频提取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoListPlaysAVideoAndTakesItsSoundToATool() throws Exception {
        String clip = media("clip.mp4");
        // The first row's path does not exist and is expected to be left out, so only the real
        // clip is listed.
        store(VIDEO, new Object[]{"/gone/clip.mp4", 3000L, 10L}, new Object[]{clip, 3000L, 10L});
        RecyclerView list = show(VideoTwoListFragment.newInstance());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list);
        // The list drops the extension, while the player screen's title below keeps clip.mp4.
        assertEquals("clip", text(row, R.id.ad_name));
        assertEquals("00:03", text(row, R.id.ad_duration));

        FragmentActivity host = (FragmentActivity) list.getContext();
        row.performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), play.getComponent().getClassName());
        VideoShowActivity screen = Robolectric.buildActivity(VideoShowActivity.class, play).setup().get();
        idle();
        assertEquals("clip.mp4", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(player.isPlaying());

        open(row.findViewById(R.id.iv_se)).findViewById(R.id.tv_item_8).performClick();
        Intent tool = null;
        // Extraction runs in the background, so this polls up to 400 times 50 ms for the tool to
        // start; if it never starts, tool stays null and the next line throws.
        for (int i = 0; i < 400 && tool == null; i++) {
            Thread.sleep(50);
            idle();
            tool = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(CroppingActivity.class.getName(), tool.getComponent().getClassName());
        // ffprobe measures the extracted file at about 3 s, within 0.1 s, and the source video
        // must still exist afterwards.
        assertEquals(3.0, seconds(tool.getStringExtra("path")), 0.1);
        assertTrue(new File(clip).isFile());
    }
}
