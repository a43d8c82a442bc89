/*
 * Checks the song screens under Robolectric against the bundled song table: the song page's kind
 * and recommended lists, one kind's song list, the lyrics page and title search. Lists fill only
 * after the presenter answers, so rows() polls until the expected count arrives. It then lays the
 * list out so row views exist for reading and tapping. Taps are checked through the intent
 * Robolectric records.
 */
package com.sollevik.edit.ui.mime.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.main.fra.ThreeMainFragment;
import com.sollevik.edit.entitys.SongEntity;
import com.sollevik.edit.utils.DbUtils;
import com.xcdjl.wyyytyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SongScreensTest {

    /** The bundled songs in the app's song table, as the launcher puts them on consent. */
    @Before
    public void copySongs() {
        // Copies the bundled songs into the app's song table before each test, so every screen
        // reads the same rows.
        DbUtils.copyTable(RuntimeEnvironment.getApplication());
    }

    /** The list, once the presenter's answer has arrived. */
    private static BaseRecylerAdapter<?> rows(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about 2 s, idling the main looper so posted results can
        // land; the assert then fails with the real count if it never matched.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // RecyclerView binds rows only during layout, so a 1000 by 4000 pixel layout is forced
        // here; otherwise findViewHolderForAdapterPosition would return null for the rows the
        // tests read and tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return (BaseRecylerAdapter<?>) list.getAdapter();
    }

    private static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Intent tapRow(Activity host, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records rather than starts the activity, so the tap's intent is read back
        // here.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void songPageListsKindsAndRecommendedSongsAndOpensThem() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The song page fragment is hosted in a plain activity and committed synchronously so its
        // views can be found at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ThreeMainFragment.newInstance()).commitNow();
        RecyclerView kinds = host.findViewById(R.id.rv_kind), songs = host.findViewById(R.id.rv_recommend);

        rows(kinds, 2);
        assertEquals("儿歌", text(kinds, 0, R.id.tv_kind).getText().toString());
        assertEquals("民歌", text(kinds, 1, R.id.tv_kind).getText().toString());
        // The first recommended row's title must match the entity the adapter holds at position 0,
        // and tapping that row must pass the entity's id.
        SongEntity first = (SongEntity) rows(songs, 15).getItem(0);
        assertEquals(first.getTitle(), text(songs, 0, R.id.tv_title).getText().toString());

        Intent kind = tapRow(host, kinds, 1);
        assertEquals(SongActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals("民歌", kind.getStringExtra("kind"));
        Intent song = tapRow(host, songs, 0);
        assertEquals(SongLrcActivity.class.getName(), song.getComponent().getClassName());
        assertEquals(first.getId(), song.getIntExtra("songId", 0));
        host.findViewById(R.id.layout_search).performClick();
        assertEquals(SearchSongActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kindScreenListsThatKindsSongsAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongActivity.class).putExtra("kind", "民歌");
        SongActivity activity = Robolectric.buildActivity(SongActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);

        // All 8 rows must be of the requested kind; the first one, with id 3, is the one opened on
        // tap.
        BaseRecylerAdapter<?> adapter = rows(list, 8);
        for (int i = 0; i < 8; i++) {
            assertEquals("民歌", ((SongEntity) adapter.getItem(i)).getKind());
        }
        assertEquals("茉莉花", text(list, 0, R.id.tv_title).getText().toString());
        assertEquals(3, tapRow(activity, list, 0).getIntExtra("songId", 0));
    }

    @Test
    public void lyricsScreenShowsTheSongsTitleAndLyrics() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongLrcActivity.class).putExtra("songId", 2);
        SongLrcActivity activity = Robolectric.buildActivity(SongLrcActivity.class, intent).setup().get();

        assertEquals("两只老虎", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Only the start of the lyrics is compared, with a newline between the first two lines.
        assertTrue(((TextView) activity.findViewById(R.id.tv_lrc)).getText().toString().startsWith("两只老虎 两只老虎\n跑得快"));
    }

    @Test
    public void searchFindsByPartOfTheTitleAndAnEmptyQueryListsAll() throws Exception {
        SearchSongActivity activity = Robolectric.buildActivity(SearchSongActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        TextView query = activity.findViewById(R.id.et_search);

        query.setText("老虎");
        activity.findViewById(R.id.tv_search).performClick();
        rows(list, 1);
        assertEquals("两只老虎", text(list, 0, R.id.tv_title).getText().toString());
        assertEquals(2, tapRow(activity, list, 0).getIntExtra("songId", 0));

        // Clearing the query and searching again must list all 16 songs.
        query.setText("");
        activity.findViewById(R.id.tv_search).performClick();
        rows(list, 16);
    }
}
