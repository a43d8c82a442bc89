/*
 * Robolectric tests of the audio picker. A media-store provider registered under the "media"
 * authority answers every query with a cursor the test builds, and the activity is then set up.
 * The tests poll until its list has rows, then click rows and check either the result intent or
 * the MediaPlayer the activity creates. open() offers one real file and one path that does not
 * exist, and expects a single row. The video test swaps the provider's cursor after setup, so only
 * the video tab's later query sees video rows.
 */
package com.sollevik.edit.ui.mime.audioList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.entity.AudioInfo;
import com.dallario.audioedit.common.App;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AudioListActivityTest {
    /** The device's media store, holding the rows a test gives it. */
    public static class Media extends ContentProvider {
        /**
         * Returned for every query whatever the URI, projection or selection. It stays null until
         * a test assigns it.
         */
        public Cursor cursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order are ignored, so the activity gets the rows
            // exactly as the test added them.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by open() and read by the tests afterwards; song is the path the picker is expected to
     * return.
     */
    private File song;
    private ActivityController<AudioListActivity> picker;
    private AudioListActivity activity;
    private RecyclerView recycler;

    /** Opens the picker on a device that holds song.mp3 and a file that is gone. */
    private void open() throws Exception {
        song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        // The file only has to exist on disk. Its three bytes are not valid audio.
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION});
        cursor.addRow(new Object[]{song.getAbsolutePath(), 5000L});
        // This path is never created. The single-row assertion below shows that rows whose file is
        // missing are left out.
        cursor.addRow(new Object[]{"/gone/missing.mp3", 5000L});
        // create("media") registers the provider under MediaStore's authority, so the activity's
        // media-store queries reach it.
        Robolectric.buildContentProvider(Media.class).create("media").get().cursor = cursor;

        picker = Robolectric.buildActivity(AudioListActivity.class).setup();
        activity = picker.get();
        recycler = activity.findViewById(R.id.recycler);
        // The loop sleeps as well as idling the main looper, which gives work done off the main
        // thread up to about 2 seconds (100 × 20 ms) to post the rows.
        for (int i = 0; i < 100 && recycler.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, recycler.getAdapter().getItemCount());
        // One more idle lets the list lay out, so findViewHolderForAdapterPosition finds a holder.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsDeviceAudioAndReturnsTheChosenOne() throws Exception {
        open();
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioInfo audio = (AudioInfo) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals(song.getAbsolutePath(), audio.getPath());
        // The format comes from the extension of song.mp3.
        assertEquals("mp3", audio.getFormat());
    }

    @Test
    public void aRowsPlayButtonPlaysAndPausesItsAudioUntilThePickerIsLeft() throws Exception {
        // A one-slot array so the lambda can store the player it is handed.
        MediaPlayer[] player = new MediaPlayer[1];
        // Set before open() so the player the activity creates is captured.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        open();
        // Gives the shadow player a 5000 ms length and no preparation delay for the song's path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again after idling, since the row may have been rebound.
        ImageView button = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image);
        assertEquals(DataSource.toDataSource(song.getAbsolutePath()), shadowOf(player[0]).getDataSource());
        assertTrue(player[0].isPlaying());
        assertSame(icon(R.mipmap.vba_ic_stop), button.getDrawable().getConstantState());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player[0].isPlaying());
        button = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image);
        assertSame(icon(R.mipmap.vba_ic_play), button.getDrawable().getConstantState());

        button.performClick();
        assertTrue(player[0].isPlaying());
        // Pausing the picker must release the player, which puts the shadow in its END state.
        picker.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    private Drawable.ConstantState icon(int id) {
        // Comparing constant states checks that a view shows the same drawable resource without
        // comparing bitmaps.
        return ContextCompat.getDrawable(activity, id).getConstantState();
    }

    @Test
    public void videoTabListsDeviceVideosAndReturnsTheChosenOne() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The provider starts with an empty audio cursor, so the audio tab opens with no rows.
        Media media = Robolectric.buildContentProvider(Media.class).create("media").get();
        media.cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION});
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        MatrixCursor videos = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE});
        videos.addRow(new Object[]{clip.getAbsolutePath(), 4000L, 3L});
        // Replaced only after setup, so the video tab's query sees the videos.
        media.cursor = videos;

        activity.findViewById(R.id.tv_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The video list is searched inside fl_video because it uses the same recycler id as the
        // audio list.
        RecyclerView recycler = activity.findViewById(R.id.fl_video).findViewById(R.id.recycler);
        for (int i = 0; i < 100 && recycler.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        // A chosen video comes back under the same "audio" extra as an AudioInfo.
        AudioInfo audio = (AudioInfo) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals(clip.getAbsolutePath(), audio.getPath());
    }
}
