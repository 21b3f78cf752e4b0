/*
 * Starts the app as the launcher would and checks the first screen on a fresh install. The launch
 * intent from the package manager picks the activity, and the main looper is idled so delayed work
 * can run. The test then expects the intro to have been started, storage permission requested, a
 * dialog showing and four blocks visible. Finally it renders the decor view into a PNG.
 */
package com.apps.photo.retouch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.apps.photo.retouch.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the activity that the manifest declares as MAIN/LAUNCHER, started as
 * Android starts it, its window drawn into target/first-page.png once its blocks have slid in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void firstRunOpensTheIntroAsksForStorageShowsTheInterstitialAndDrawsThePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager makes the test follow the manifest
        // instead of naming a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 1.5 seconds of looper time lets posted callbacks and the blocks' slide-in run before
        // anything is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        // No GET_STARTED preference is set here, so the intro opens first.
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        for (int block : new int[]{R.id.cameraLayout, R.id.galleryLayout, R.id.tutorialLayout, R.id.logoLayout}) {
            assertTrue(activity.findViewById(block).isShown());
        }

        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode is what makes the drawn pixels real; the bitmap takes the window's
        // laid-out size.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the directory the tests run in.
        File png = new File("target/first-page.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        // The PNG must be written and non-empty, not only reported as compressed.
        assertTrue(png.length() > 0);
    }
}
