/*
 * Steps the app from its launcher activity to the first screen that starts nothing further, then
 * renders that screen to a PNG. Robolectric does not follow launches by itself. So each intent the
 * current activity starts is read from its shadow, and the named class is built and set up in its
 * place.
 */
package com.FenroVel.EViteMaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the backend stand-in, launches the
 * launcher activity in Robolectric, follows each activity it starts until the app waits for the user, prints the
 * activity on screen and saves a picture of it to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer.start();
        Activity current = Robolectric.buildActivity(Hamsavahini_SplashActivity_HH.class).setup().get();
        // quiet counts polls that found no new launch and resets when one is found. The loop
        // therefore ends after 60 quiet polls of 50 ms, about 3 seconds without a further
        // activity.
        for (int quiet = 0; quiet < 60; quiet++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
                continue;
            }
            // The intent names its target only by class name, which is loaded and checked to be an
            // Activity so Robolectric can build it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            quiet = 0;
        }
        ShadowLooper.idleMainLooper();
        View root = current.getWindow().getDecorView();
        // The qualifiers give 360 by 640 dp at xhdpi, twice the base density, so the screen is 720
        // by 1280 pixels. Native graphics mode is what makes draw fill the bitmap with real
        // pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("On screen: " + current.getClass().getName() + "; picture: " + out.getPath());
    }
}
