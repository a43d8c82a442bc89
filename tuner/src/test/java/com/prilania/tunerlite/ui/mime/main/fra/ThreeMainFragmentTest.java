/*
 * Hosts the third main tab's fragment in a plain activity and checks that each of its four
 * banners, the course entry and the header image starts its own screen.
 */
package com.prilania.tunerlite.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.base.VTBApplication;
import com.prilania.tunerlite.ui.mime.chord.ChordAllActivity;
import com.prilania.tunerlite.ui.mime.chord.ChordLearnCourseActivity;
import com.prilania.tunerlite.ui.mime.chord.ChordPracticeCourseActivity;
import com.prilania.tunerlite.ui.mime.chord.ListeningPracticeCourseActivity;
import com.prilania.tunerlite.ui.mime.course.ChordCourseActivity;
import com.prilania.tunerlite.ui.mime.main.MineActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class ThreeMainFragmentTest {

    @Test
    public void tabThreeOpensTheChordScreens() {
        // commitNow attaches the fragment synchronously, so its views are in the host's content
        // view before the lookups below.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ThreeMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Map<Integer, Class<?>> targets = Map.of(
                R.id.iv_banner_1, ChordAllActivity.class,
                R.id.iv_banner_2, ChordPracticeCourseActivity.class,
                R.id.iv_banner_3, ChordLearnCourseActivity.class,
                R.id.iv_banner_4, ListeningPracticeCourseActivity.class,
                R.id.tv_jc, ChordCourseActivity.class,
                R.id.iv_head, MineActivity.class);
        // Map.of fixes no iteration order, but each click is checked against the intent it just
        // started, so the order does not matter.
        for (Map.Entry<Integer, Class<?>> target : targets.entrySet()) {
            host.findViewById(target.getKey()).performClick();
            assertEquals(target.getValue().getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
