/*
 * Tests of the works tab on the main screen, which shows saved outputs in one RecorderListFragment
 * page per tool type. Records are either inserted directly by save(), whose paths point at files
 * that are never made, or made by output(), which renders real audio with ffmpeg and records it
 * through VTBStringUtils.insert. works() opens MainActivity, taps rb_two and idles so the pages
 * load. page() picks a page by its "type" argument, and more() opens a row's menu dialog. The
 * tests use that menu to check details, the path, open and share intents, deletion, tool launches
 * and renaming.
 */
package com.sollevik.edit.ui.mime.audioList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.sollevik.edit.Ffmpeg;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.dao.RecordDao;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RecorderListFragmentTest {
    /**
     * The MediaPlayer most recently created, set by the create listener installed in setUp.
     */
    private MediaPlayer player;

    @Before
    public void setUp() {
        // Clears every table so each test's counts come only from its own records.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
    }

    /** Saves an output as a tool does. */
    private static void save(String name, String type, long time) {
        RecordEntity entity = new RecordEntity();
        entity.setName(name);
        // Paths under /sdcard/out are never written. These rows are only listed and played through
        // the shadow player.
        entity.setPath("/sdcard/out/" + name);
        entity.setType(type);
        entity.setDuration("00:12");
        // The creation time orders the list, newest first.
        entity.setCreateTime(time);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().insert(entity);
    }

    private static void idle() {
        // idleFor runs main-looper tasks due within one second, including delayed ones, not just
        // those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View page(MainActivity activity, int index) {
        // Finds the TwoMainFragment child whose "type" argument matches the index: 0 is
        // type_cropping and 1 is type_extract. Every child is cast to RecorderListFragment, and
        // findFirst().get() throws if no page matches.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("TwoMainFragment")).findFirst().get()
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> ((RecorderListFragment) f).getArguments().getString("type")
                        .equals(new String[]{"type_cropping", "type_extract"}[index]))
                .findFirst().get();
        // requireView throws if the page's view is not created yet, so callers idle first.
        return fragment.requireView();
    }

    @Test
    public void worksTabListsSavedOutputsNewestFirstAndPlaysARow() {
        save("old.mp3", "type_cropping", 1_000_000L);
        save("new.wav", "type_cropping", 2_000_000L);
        // A blend record, which must not appear on the cropping page.
        save("mix.mp3", "type_blend", 3_000_000L);
        // Lets the shadow player prepare the newest row's path with a 12 s length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/out/new.wav"),
                new ShadowMediaPlayer.MediaInfo(12_000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_two).performClick();
        idle();

        View cropping = page(activity, 0);
        RecyclerView list = cropping.findViewById(R.id.recycler);
        // Two rows: old.mp3 and new.wav, not the blend record.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("new.wav", ((TextView) first.findViewById(R.id.ad_name)).getText().toString());
        // The artist line shows the creation time as formatted by VTBTimeUtils.
        assertEquals(VTBTimeUtils.formatDateTime(2_000_000L), ((TextView) first.findViewById(R.id.ad_artist)).getText().toString());
        assertEquals("00:12", ((TextView) first.findViewById(R.id.ad_duration)).getText().toString());
        assertEquals("old.mp3", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ad_name)).getText().toString());
        // The empty-state text stays INVISIBLE while the page has rows.
        assertEquals(View.INVISIBLE, cropping.findViewById(R.id.tv_warn).getVisibility());

        first.performClick();
        idle();
        assertEquals(DataSource.toDataSource("/sdcard/out/new.wav"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // The row's image button pauses the playing row; no idle is needed before checking.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_image).performClick();
        assertFalse(player.isPlaying());
    }

    @Test
    public void aTabWithNoOutputShowsTheEmptyState() {
        save("mix.mp3", "type_blend", 3_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_two).performClick();
        idle();

        View extract = page(activity, 1);
        assertEquals(0, ((RecyclerView) extract.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // With no extract records, the empty list shows tv_warn.
        assertEquals(View.VISIBLE, extract.findViewById(R.id.tv_warn).getVisibility());
    }

    /** A tool's output: two seconds of sound that ffmpeg makes in the save folder, recorded as the tools do. */
    private static String output(String name, String type) throws Exception {
        // Written to the app's save folder, where the tools put their outputs.
        String path = FileUtils.getSavePath(RuntimeEnvironment.getApplication()) + "/" + name;
        // -y overwrites an earlier run's file. lavfi's sine source gives 2 s of 440 Hz, and the
        // container follows the extension.
        Ffmpeg.run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", path);
        // The shadow retriever cannot read the file, so the 2000 ms length is registered. It
        // appears as "00:02" in details and extras.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        VTBStringUtils.insert(RuntimeEnvironment.getApplication(), path, type);
        return path;
    }

    private static RecordDao records() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao();
    }

    private static MainActivity works() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_two).performClick();
        idle();
        return activity;
    }

    private static View row(MainActivity activity, int page) {
        // The first row as laid out by the layout manager, or null if the page has not laid out.
        return ((RecyclerView) page(activity, page).findViewById(R.id.recycler)).getLayoutManager().findViewByPosition(0);
    }

    private static Dialog more(View row) {
        // iv_more opens the menu dialog. The idle lets it show before getLatestDialog reads it.
        row.findViewById(R.id.iv_more).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void moreShowsTheDetailsAndThePathAndHandsTheFileToOtherApps() throws Exception {
        String path = output("cut.wav", "type_cropping");
        MainActivity activity = works();
        View row = row(activity, 0);

        Dialog more = more(row);
        // tv_item_1 closes the menu and opens an alert with the details text.
        more.findViewById(R.id.tv_item_1).performClick();
        assertFalse(more.isShowing());
        String detail = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message is passed as the assertion text so a failure prints it.
        assertTrue(detail, detail.contains("名称：cut.wav\n路径：" + path + "\n") && detail.contains("时长：00:02"));

        // A fresh menu each time, because the previous item closed it.
        more(row).findViewById(R.id.tv_item_6).performClick();
        assertEquals("手机存储：" + path, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_path)).getText().toString());

        // The expected URI uses the same FileProvider authority the menu must use.
        Uri uri = FileProvider.getUriForFile(activity, "com.xcdjl.wyyytyq.fileProvider", new File(path));
        more(row).findViewById(R.id.tv_item_3).performClick();
        // getNextStartedActivity consumes started intents in order, so open's chooser comes before
        // share's.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, open.getAction());
        assertEquals(uri, open.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData());
        more(row).findViewById(R.id.tv_item_4).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moreDeletesTheFileAndItsRecordOnceConfirmed() throws Exception {
        String path = output("voice.wav", "type_extract");
        MainActivity activity = works();
        // tv_item_2 asks for confirmation, and the positive button confirms the deletion.
        more(row(activity, 1)).findViewById(R.id.tv_item_2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(new File(path).exists());
        assertTrue(records().queryByType("type_extract").isEmpty());
        // The page refreshes after deletion: no rows, and the empty state is visible.
        assertEquals(0, ((RecyclerView) page(activity, 1).findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.tv_warn).getVisibility());
    }

    @Test
    public void moreOpensTheToolsWithTheFile() throws Exception {
        String path = output("cut.wav", "type_cropping");
        MainActivity activity = works();
        // Parallel arrays: menu item i must start tools[i].
        int[] items = {R.id.tv_item_8, R.id.tv_item_9, R.id.tv_item_10};
        Class<?>[] tools = {CroppingActivity.class, SplicingActivity.class, BlendActivity.class};
        for (int i = 0; i < items.length; i++) {
            more(row(activity, 0)).findViewById(items[i]).performClick();
            Intent tool = shadowOf(activity).getNextStartedActivity();
            assertEquals(tools[i].getName(), tool.getComponent().getClassName());
            assertEquals(path, tool.getStringExtra("path"));
            // The duration extra is the registered 2000 ms shown as "00:02".
            assertEquals("00:02", tool.getStringExtra("duration"));
        }
    }

    private static void rename(MainActivity activity, String name) {
        row(activity, 0).findViewById(R.id.iv_edit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void editRenamesTheFileAndItsRowAndRefusesAnEmptyName() throws Exception {
        String path = output("cut.wav", "type_cropping");
        MainActivity activity = works();
        // A blank name is refused like an empty one, and the file is left in place.
        rename(activity, " ");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(path).exists());

        // The new name has no extension. The original's .wav is kept, in the same folder.
        rename(activity, "song");
        File renamed = new File(new File(path).getParent(), "song.wav");
        assertTrue(renamed.isFile());
        assertFalse(new File(path).exists());
        // The record's name and path change with the file, and the row shows the new name.
        RecordEntity record = records().queryByType("type_cropping").get(0);
        assertEquals("song.wav", record.getName());
        assertEquals(renamed.getAbsolutePath(), record.getPath());
        assertEquals("song.wav", ((TextView) row(activity, 0).findViewById(R.id.ad_name)).getText().toString());
    }
}
