/*
 * Launches the app the way a launcher would, inside Robolectric, and writes a picture of the first
 * screen. The launcher activity is found through the package manager rather than named, so it
 * follows the manifest. setup() takes the activity to the resumed, visible state, and the decor
 * view is then drawn into a bitmap. Native graphics mode makes the drawing produce real pixels.
 * The 360×640 dp xhdpi qualifier gives a 720×1280 px image.
 */
package com.welrero.volume.control.volume.slider.styles;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here (not part of the test run): opens the launcher activity that the manifest
 * names, in Robolectric, and saves its screen as target/start.png.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // This is null when no activity in the package is marked as launcher, and the next line
        // then fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welrero.volume.control.volume.slider.styles");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Uses the size the decor view got from layout. At xhdpi, 360 dp is 720 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream does not create the
        // target folder, so it must already exist.
        File out = new File("target", "start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Started " + launcher.getName() + ", screen saved to " + out.getAbsolutePath());
    }
}
