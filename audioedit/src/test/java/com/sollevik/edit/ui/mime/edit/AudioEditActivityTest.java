/*
 * Checks, under Robolectric, that the audio edit screen passes the path and duration extras it was
 * started with on to the blend screen when its blend entry is tapped.
 */
package com.sollevik.edit.ui.mime.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallario.audioedit.common.App;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AudioEditActivityTest {

    @Test
    public void handsTheAudioOnToTheChosenTool() {
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class,
                new Intent().putExtra("path", "/music/a.wav").putExtra("duration", "00:05")).setup().get();
        activity.findViewById(R.id.tv_blend).performClick();

        // Robolectric records started activities instead of launching them, so the next started
        // intent is the one the tap produced, and both extras must arrive unchanged.
        Intent tool = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlendActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals("/music/a.wav", tool.getStringExtra("path"));
        assertEquals("00:05", tool.getStringExtra("duration"));
    }
}
