/*
 * Runs the app's start under Robolectric with native graphics. It polls the main looper in 100 ms
 * steps, for up to 15 seconds, until SplashActivity starts another activity, then builds that
 * activity from the same intent and lets it settle for two seconds. After that it draws the
 * activity's decor view into a bitmap and writes target/app-start.png. The stub backend is stopped
 * in finally however the run ends.
 */
package com.dalnetia.janis.logistic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dalnetia.janis.logistic.mvp.activity.SplashActivity;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.backend.StubBackend;

/**
 * Start class (not part of the default test run): plays Android's part and no more. It starts the
 * stub backend on loopback, points the app at it, launches SplashActivity as the launcher would,
 * lets the splash animation finish, opens the screen the app asked for and saves it as a PNG.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same first gms call TestApp.reset makes, done before anything can start a gms
        // client.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app);
        StubBackend backend = StubBackend.start();
        try {
            backend.pointAppAt(app);
            // Makes a bind to ReportService hand back a created service if the splash or a later
            // screen binds it.
            TestApp.bindReportService(app);

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(app, SplashActivity.class));
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

            Intent next = null;
            long end = System.currentTimeMillis() + 15_000;
            while (next == null && System.currentTimeMillis() < end) {
                // idleFor moves the looper clock forward so the splash animation's delays elapse;
                // the short sleep gives network threads time to post their answers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) throw new AssertionError("the splash did not move on");

            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity reached = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            File png = new File("target/app-start.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            View root = reached.getWindow().getDecorView();
            // The decor view must have a nonzero size by now, since createBitmap rejects a zero
            // width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen reached: " + screen.getSimpleName() + " (stub backend at " + backend.apiUrl() + ")");
            System.out.println("Screenshot saved to " + png);
        } finally {
            backend.stop();
        }
    }
}
