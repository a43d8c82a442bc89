package com.sollevik.edit.ui.mime.audioList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RecorderListFragmentTest {
    private MediaPlayer player;

    @Before
    public void setUp() {
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
    }

    /** Saves an output as a tool does. */
    private static void save(String name, String type, long time) {
        RecordEntity entity = new RecordEntity();
        entity.setName(name);
        entity.setPath("/sdcard/out/" + name);
        entity.setType(type);
        entity.setDuration("00:12");
        entity.setCreateTime(time);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().insert(entity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View page(MainActivity activity, int index) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("TwoMainFragment")).findFirst().get()
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> ((RecorderListFragment) f).getArguments().getString("type")
                        .equals(new String[]{"type_cropping", "type_extract"}[index]))
                .findFirst().get();
        return fragment.requireView();
    }

    @Test
    public void worksTabListsSavedOutputsNewestFirstAndPlaysARow() {
        save("old.mp3", "type_cropping", 1_000_000L);
        save("new.wav", "type_cropping", 2_000_000L);
        save("mix.mp3", "type_blend", 3_000_000L);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/out/new.wav"),
                new ShadowMediaPlayer.MediaInfo(12_000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_two).performClick();
        idle();

        View cropping = page(activity, 0);
        RecyclerView list = cropping.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("new.wav", ((TextView) first.findViewById(R.id.ad_name)).getText().toString());
        assertEquals(VTBTimeUtils.formatDateTime(2_000_000L), ((TextView) first.findViewById(R.id.ad_artist)).getText().toString());
        assertEquals("00:12", ((TextView) first.findViewById(R.id.ad_duration)).getText().toString());
        assertEquals("old.mp3", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ad_name)).getText().toString());
        assertEquals(View.INVISIBLE, cropping.findViewById(R.id.tv_warn).getVisibility());

        first.performClick();
        idle();
        assertEquals(DataSource.toDataSource("/sdcard/out/new.wav"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        list.getLayoutManager().findViewByPosition(0).performClick();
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
        assertEquals(View.VISIBLE, extract.findViewById(R.id.tv_warn).getVisibility());
    }
}
