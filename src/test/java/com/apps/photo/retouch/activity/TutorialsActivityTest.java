/*
 * Robolectric tests for the tutorials flow. The first page's tutorials button starts the tutorials
 * menu, and that menu's three buttons each start a video screen. A shared helper checks that the
 * toolbar serves as the support action bar with the expected title, and that clicking its arrow
 * finishes the activity. One test renders the menu with native graphics and samples pixels to
 * check the bar colour and the white title and arrow. Another drives each video screen through
 * pause and resume to check looping and playback state.
 */
package com.apps.photo.retouch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.apps.photo.retouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialsActivityTest {

    /**
     * Every ImageButton child of the toolbar is clicked, and the support toolbar's navigation
     * arrow is one of them. The title check goes through both the action bar and the toolbar so
     * that both agree. Robolectric does not really close the activity, so isFinishing is the
     * visible result of the click.
     */
    private static void assertToolbarIsTheActionBarAndItsArrowFinishes(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.mToolBar);
        assertEquals(activity.getString(R.string.toolbarTitle), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.toolbarTitle), toolbar.getTitle());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialsBlockOpensTheMenuWhoseButtonsOpenTheThreeScreens() {
        // The preferences flag and the storage permission are prepared before the first page is
        // built, because setup runs its creation and resume against them.
        RuntimeEnvironment.getApplication().getSharedPreferences("WIPE_OUT", 0).edit().putBoolean("GET_STARTED", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstPageActivity firstPage = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        firstPage.findViewById(R.id.tutorialsBtn).performClick();
        // getNextStartedActivity takes the recorded intent off the queue. That same intent then
        // builds the menu, so the menu receives whatever the first page put into it.
        Intent menu = shadowOf(firstPage).getNextStartedActivity();
        assertEquals(TutorialsActivity.class.getName(), menu.getComponent().getClassName());

        TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class, menu).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // The ad view starts visible, and after the listener is called with 3 the test expects it
        // to be GONE.
        activity.new AdVisibilityListener().a(3);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        // Buttons are found as Button children of the toolbar's parent, in layout order, and
        // matched by position to screens. The first must start RemoveObjectTutorialsActivity, the
        // second RemoveQuickTutorialsActivity and the third ClonetTutorialsActivity. A fourth
        // Button would overrun the array, and the final count of 3 catches a missing one.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.mToolBar).getParent();
        Class<?>[] screens = {RemoveObjectTutorialsActivity.class, RemoveQuickTutorialsActivity.class, ClonetTutorialsActivity.class};
        int button = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button) {
                root.getChildAt(i).performClick();
                assertEquals(screens[button++].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
        assertEquals(3, button);
        assertToolbarIsTheActionBarAndItsArrowFinishes(activity);
    }

    /**
     * Walks every pixel inside the view's on-screen rectangle and returns at the first exactly
     * white one. A view made only of near-white anti-aliased pixels therefore does not count.
     */
    private static boolean hasWhite(Bitmap picture, View view) {
        Rect box = new Rect();
        view.getGlobalVisibleRect(box);
        for (int x = box.left; x < box.right; x++) {
            for (int y = box.top; y < box.bottom; y++) {
                if (picture.getPixel(x, y) == Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theToolbarDrawsItsWhiteTitleAndArrowOnTheFirstPageActionBarsDarkColour() {
        // setup has laid out the decor view, so its width and height size an ARGB_8888 bitmap that
        // receives a full software draw of the window.
        TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));

        Toolbar toolbar = activity.findViewById(R.id.mToolBar);
        Rect bar = new Rect();
        toolbar.getGlobalVisibleRect(bar);
        // The expected bar colour is colorPrimary read from AppTheme through a
        // ContextThemeWrapper, with 0 as the fallback. It is compared with the bar's bottom-right
        // pixel; right-1 and bottom-1 are used because Rect right and bottom edges are exclusive.
        int actionBarColour = new ContextThemeWrapper(activity, R.style.AppTheme)
                .obtainStyledAttributes(new int[]{R.attr.colorPrimary}).getColor(0, 0);
        assertEquals(actionBarColour, picture.getPixel(bar.right - 1, bar.bottom - 1));
        // A luminance below 0.2 keeps the bar dark enough for white to stand out; black gives 0
        // and white gives 1.
        assertTrue(Color.luminance(actionBarColour) < 0.2f);
        int whiteParts = 0;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                assertEquals(activity.getString(R.string.toolbarTitle), ((TextView) child).getText().toString());
            }
            // Counts the TextView and ImageButton children that hold at least one white pixel.
            // Exactly two are expected: the title and the arrow.
            if ((child instanceof TextView || child instanceof ImageButton) && hasWhite(picture, child)) {
                whiteParts++;
            }
        }
        assertEquals(2, whiteParts);
    }

    @Test
    public void eachTutorialLoopsItsVideoPausesWithTheScreenAndShowsTheBanner() {
        Class<?>[] screens = {RemoveObjectTutorialsActivity.class, RemoveQuickTutorialsActivity.class, ClonetTutorialsActivity.class};
        int[] videos = {R.raw.remove_tutorial, R.raw.remove_quick_tutorial, R.raw.clone_tutorial};
        // screens and videos are parallel arrays, so index i pairs each activity with its raw
        // video id.
        for (int i = 0; i < screens.length; i++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
            AppCompatActivity activity = (AppCompatActivity) controller.get();
            ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
            // The expected URI is the android.resource scheme, then the package, then the raw id
            // as a decimal number.
            assertEquals("android.resource://com.apps.photo.retouch/" + videos[i], video.getVideoURIString());
            // A real MediaPlayer is handed to the captured OnPreparedListener, so isLooping shows
            // whether the screen's own listener turned looping on.
            android.media.MediaPlayer player = new android.media.MediaPlayer();
            video.getOnPreparedListener().onPrepared(player);
            assertTrue(player.isLooping());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

            // ShadowVideoView records the last playback call. PAUSE after controller.pause and
            // START after resume show that the screen follows its lifecycle.
            controller.pause();
            assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
            controller.resume();
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
            assertToolbarIsTheActionBarAndItsArrowFinishes(activity);
            // Each screen is fully torn down before the next iteration builds another, so the
            // three activities never run at once.
            controller.pause().stop().destroy();
        }
    }
}
