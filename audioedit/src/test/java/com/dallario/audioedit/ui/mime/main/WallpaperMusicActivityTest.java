/*
 * Tests WallpaperMusicActivity's two pop-up lists, one of wallpapers and one of music tracks.
 * setUp fills the database with two album rows, gives the MediaPlayer shadow media details for one
 * of their URLs, captures each MediaPlayer the code creates, and then builds the activity.
 * openList clicks a button and returns the RecyclerView of the newest dialog, which must be
 * showing. The tests then check which row carries the selected marker (a border colour for
 * wallpapers, a play or pause icon for tracks), what the screen shows or plays, and how wide the
 * dialog is.
 */
package com.dallario.audioedit.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallario.audioedit.common.App;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.AlbumJson;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WallpaperMusicActivityTest {
    /**
     * Only this URL gets media details from the player shadow; the second album's URL gets none.
     */
    private static final String RAIN = "http://example.com/rain.mp3";
    private WallpaperMusicActivity activity;
    private MediaPlayer player;

    @Before
    public void setUp() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first means the music list holds exactly the two rows inserted below, whatever
        // earlier tests stored in the same database.
        db.clearAllTables();
        db.getAlbumDao().insertAll(Arrays.asList(
                album(RAIN, "Rain"), album("http://example.com/storm.mp3", "Storm")));
        // MediaInfo(60_000, 0) gives a 60 000 ms duration and no preparation delay, so preparing
        // finishes as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RAIN), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Each MediaPlayer created is stored here, so the tests can query the one the activity
        // made; if several are created, the last one wins.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        activity = Robolectric.buildActivity(WallpaperMusicActivity.class).setup().get();
    }

    /** An album row as the launcher loads it from hot_album.json. */
    private static AlbumJson album(String url, String title1) {
        AlbumJson album = new AlbumJson();
        album.setMp3_url(url);
        // Both rows share this title, so only title1 tells them apart.
        album.setTitle("助你入眠白噪音系列丨雷雨音效全集");
        album.setTitle1(title1);
        return album;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RecyclerView openList(int button) {
        activity.findViewById(button).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.rv);
    }

    private static int border(RecyclerView rv, int position) {
        // findViewByPosition returns null for rows that are not laid out, so only the visible
        // positions can be checked this way.
        return ((RoundedImageView) rv.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv)).getBorderColor();
    }

    private Drawable.ConstantState res(int id) {
        // Drawables loaded from the same resource share one ConstantState through the resource
        // cache, so assertSame on it identifies the resource even when the Drawable instances
        // differ.
        return ContextCompat.getDrawable(activity, id).getConstantState();
    }

    @Test
    public void choosingAWallpaperShowsAndMarksIt() {
        RecyclerView rv = openList(R.id.tv_wallpaper);
        // The dialog window is stretched to the full screen width.
        assertEquals(ScreenUtils.getScreenWidth(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        // The opaque blue border marks the selected wallpaper and white marks the others; before
        // any choice, position 0 is selected.
        assertEquals(0xFF39B9FA, border(rv, 0));
        assertEquals(0xFFFFFFFF, border(rv, 1));
        rv.getLayoutManager().findViewByPosition(1).performClick();
        idle();
        // Choosing row 1 shows its picture, and reopening the list below must move the blue border
        // from row 0 to row 1.
        assertSame(res(R.mipmap.aa_mx_2), ((ImageView) activity.findViewById(R.id.iv_wallpaper)).getDrawable().getConstantState());

        rv = openList(R.id.tv_wallpaper);
        assertEquals(0xFFFFFFFF, border(rv, 0));
        assertEquals(0xFF39B9FA, border(rv, 1));
    }

    @Test
    public void choosingATrackPlaysAndMarksItAndAgainPausesIt() {
        RecyclerView rv = openList(R.id.tv_music);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        // The idle lets the zero-delay prepare finish, so the captured player is already playing
        // the first album's URL.
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(RAIN), shadowOf(player).getDataSource());
        // The playing row shows the pause icon and every other row shows the play icon.
        assertSame(res(R.drawable._pause), rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_play_icon).getBackground().getConstantState());
        assertSame(res(R.drawable._clip_15), rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.img_play_icon).getBackground().getConstantState());

        rv.getLayoutManager().findViewByPosition(0).performClick();
        // This is asserted without idling, so the pause and the icon change are expected within
        // the click itself.
        assertFalse(player.isPlaying());
        assertSame(res(R.drawable._clip_15), rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_play_icon).getBackground().getConstantState());
    }

    @Test
    public void theReopenedListIsScreenWideAndMarksOnlyTheNewTrack() {
        RecyclerView rv = openList(R.id.tv_music);
        rv.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        // A new dialog is built on reopening, and it must still fill the screen and drop the mark
        // from the track chosen in the earlier dialog.
        ShadowDialog.getLatestDialog().dismiss();
        rv = openList(R.id.tv_music);
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(ScreenUtils.getScreenWidth(), decor.getWidth());
        // The list's container spans the decor's width minus its horizontal padding, so the
        // content fills the dialog.
        assertEquals(decor.getWidth() - decor.getPaddingLeft() - decor.getPaddingRight(), ((View) rv.getParent()).getWidth());
        // Row 1's URL has no media details registered; this step only checks the icons.
        rv.getLayoutManager().findViewByPosition(1).performClick();
        idle();
        assertSame(res(R.drawable._clip_15), rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_play_icon).getBackground().getConstantState());
        assertSame(res(R.drawable._pause), rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.img_play_icon).getBackground().getConstantState());
    }
}
