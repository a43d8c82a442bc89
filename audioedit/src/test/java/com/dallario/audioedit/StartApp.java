/*
 * Robolectric test that drives a first launch on a fixed 360 by 640 dp screen with native
 * graphics, so views draw into real bitmaps. follow walks the chain of activities each screen
 * starts, building each one from its intent. shot numbers the PNGs with a counter shared across
 * the run, so the files sort in the order taken. The test has no assertions and fails only through
 * an exception.
 */
package com.dallario.audioedit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dallario.audioedit.common.App;
import com.dallario.audioedit.ui.mime.launcher.LauncherActivity;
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
import java.time.Duration;

/**
 * Starts the audio editor as a first-time user does: LauncherActivity, consent accepted, then each
 * screen the app starts, and the main screen's pages; then starts it a second time. A PNG of each
 * screen goes to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shots;

    @Test
    public void start() throws IOException {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs up to one second of the main looper's posted work, so the launcher's work has run
        // before the latest dialog is read.
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        shot(activity, consent, "launcher_consent");
        consent.findViewById(R.id.tv_agree).performClick();
        activity = follow(activity);
        // Clicks each tab button and saves a shot under the button's resource name, for example
        // main_rb_two.
        for (int tab : new int[]{R.id.rb_two, R.id.rb_my, R.id.rb_one}) {
            activity.findViewById(tab).performClick();
            idle();
            shot(activity, null, "main_" + activity.getResources().getResourceEntryName(tab));
        }

        // Clears the dialog record so the second launch is not mistaken for one showing the first
        // launch's consent dialog. The consent stored by the first launch is kept.
        ShadowDialog.reset();
        follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
    }

    /** Opens each activity that the given one starts, in turn, and returns the last. */
    private Activity follow(Activity activity) throws IOException {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop ends when the newest
        // screen has started nothing else.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            try {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            idle();
            shot(activity, null, activity.getClass().getSimpleName());
        }
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void shot(Activity activity, Dialog dialog, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen behind the dialog with black at 0x99 alpha, about 60%, then draws
            // the dialog's window centred on top.
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The counter gives names such as 01_launcher_consent.png.
        File file = new File("target/screens", String.format("%02d_%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
