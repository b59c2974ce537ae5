/*
 * Renders the app's launcher activity under Robolectric with native graphics and saves the drawn
 * screen as target/screenshot.png. The launch Intent comes from the package manager, so the test
 * follows whichever activity the manifest marks as the launcher. It waits for Glide, then draws
 * the decor view into a bitmap.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        View screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get().getWindow().getDecorView();
        Thread.sleep(1000); // Glide decodes on its own threads.
        // After the sleep, idling runs the results Glide posted, so the images are set before
        // drawing.
        shadowOf(getMainLooper()).idle();
        // The bitmap takes the decor view's size from the layout pass that setup() ran.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG ignores the quality argument. The path is relative to the working directory, and
        // FileOutputStream throws if target doesn't exist.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screenshot.png"));
    }
}
