/*
 * Checks the home page's tool buttons: each one starts AudioListActivity for a result, and
 * returning an AudioInfo makes it start its own tool with the audio's path and duration as extras.
 * The first test runs through the buttons in one MainActivity, using ShadowActivity to capture the
 * picker and feed back its result. The second puts OneMainFragment in a bare host and recreates
 * that host between the pick and the result, so the result must still reach the restored fragment
 * through the request code that was saved.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brarefen.common.entity.AudioInfo;
import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.edit.AudioEditActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OneMainFragmentToolsTest {

    @Test
    public void eachToolPicksAnAudioThenOpensWithIt() {
        // The buttons and tools are paired by index: button i must open tools[i].
        int[] buttons = {R.id.con_01, R.id.con_02, R.id.con_04, R.id.iv_01};
        Class<?>[] tools = {CroppingActivity.class, BlendActivity.class, SplicingActivity.class, AudioEditActivity.class};
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The storage permissions are granted before any click.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ShadowActivity shadow = shadowOf(activity);
            // The picker is started for a result; the returned record holds both the intent and
            // the request code.
            Intent picker = shadow.getNextStartedActivityForResult().intent;
            assertEquals(AudioListActivity.class.getName(), picker.getComponent().getClassName());

            AudioInfo audio = new AudioInfo();
            audio.setPath("/music/a.mp3");
            audio.setDuration("00:05");
            // receiveResult finds the request code that goes with this picker intent and delivers
            // RESULT_OK with the chosen audio.
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", audio));
            shadowOf(Looper.getMainLooper()).idle();

            // The tool's path and duration extras must be copied from the returned AudioInfo.
            Intent tool = shadow.getNextStartedActivity();
            assertEquals(tools[i].getName(), tool.getComponent().getClassName());
            assertEquals("/music/a.mp3", tool.getStringExtra("path"));
            assertEquals("00:05", tool.getStringExtra("duration"));
        }
    }

    @Test
    public void aPickThatReturnsAfterTheScreenWasRecreatedStillOpensItsTool() {
        ActivityController<DeviceListFragmentsTest.Host> host = Robolectric.buildActivity(DeviceListFragmentsTest.Host.class).setup();
        shadowOf(host.get().getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // The fragment is hosted alone, so its own result handling is tested apart from
        // MainActivity.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, OneMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.get().findViewById(R.id.con_01).performClick();
        // The request code is saved now, because the recreated activity has no record of the
        // start.
        int request = shadowOf(host.get()).getNextStartedActivityForResult().requestCode;

        DeviceListFragmentsTest.Host activity = host.recreate().get();
        AudioInfo audio = new AudioInfo();
        audio.setPath("/music/a.mp3");
        // The result is delivered to the new activity under the saved code, which has to route it
        // to the restored fragment; no duration is set here.
        shadowOf(activity).callOnActivityResult(request, Activity.RESULT_OK, new Intent().putExtra("audio", audio));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CroppingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
