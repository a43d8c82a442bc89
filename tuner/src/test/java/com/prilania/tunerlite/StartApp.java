/*
 * Drives the app from its launcher screen and writes a PNG of every screen it reaches. The consent
 * dialog is drawn and accepted first. A loop then settles the main looper, draws the current
 * activity and builds the activity it started next, until one starts nothing. On that last
 * activity four tab buttons are clicked and drawn in turn. The shots counter is the only state
 * shared between these steps.
 */
package com.prilania.tunerlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.prilania.tunerlite.ui.mime.launcher.LauncherActivity;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the tuner as its user does: LauncherActivity, the consent dialog accepted, then each
 * activity the app starts, with a PNG of each screen in target/screens/. Run it with
 * mvn -q -pl tuner -am test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Counts saved images; save pre-increments it, so files are named 1_consent,
     * 2_LauncherActivity and so on, in the order taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs the tasks posted during setup, so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        save(consent, "consent");
        consent.findViewById(R.id.tv_agree).performClick();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
            // Robolectric hands each recorded start intent back once, so every pass sees a new
            // intent or null.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // setup() takes the new activity through create, start and resume with the recorded
            // intent, so it sees the same extras it was started with.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        int[] tabs = {R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            save(activity.getWindow().getDecorView(), activity.getResources().getResourceEntryName(tab));
        }
    }

    private void save(View view, String name) throws IOException {
        // The bitmap takes the view's laid-out size; the 360x640 dp xhdpi qualifiers make the
        // display 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++shots + "_" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
