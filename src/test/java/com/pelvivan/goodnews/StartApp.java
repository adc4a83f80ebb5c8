/*
 * Drives the app from its splash screen to the first real screen and records that screen as a PNG.
 * Robolectric only records the activity the splash starts, so the test builds that activity from
 * the recorded intent. It then runs the main looper until the news grid shows a first item with
 * its image, and draws the window's decor view into a bitmap. The stub server is stopped even when
 * a step fails.
 */
package com.pelvivan.goodnews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import goodnews.server.GoodNewsServer;

/**
 * The start (README): launches SplashActivity in Robolectric with the stub servers running, follows
 * the app to the screen it opens and writes that screen to target/start/main.png. Not part of the
 * test suite (its name is no test's name): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        GoodNewsServer server = TestSupport.start(null);
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances the looper's clock by two seconds, so that work the splash posted with a
            // delay up to then runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The activity is built from the recorded class name and intent, so the screen gets
            // the same extras it would get in a real start.
            Activity main = Robolectric.buildActivity(Activity.class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Waits for the news reply and the first image, since both arrive through the main
            // looper; idleUntil fails after ten seconds.
            TestSupport.idleUntil(() -> {
                RecyclerView grid = main.findViewById(R.id.rv_news);
                return grid != null && grid.getChildCount() > 0
                        && ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_news)).getDrawable() != null;
            });
            View decor = main.getWindow().getDecorView();
            // The bitmap is sized to the laid-out decor view, so the whole window is drawn.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/start/main.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
            }
            System.out.println("Started " + main.getClass().getSimpleName() + "; screen written to " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
