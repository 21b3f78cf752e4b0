/*
 * Walks the three-page intro. For each page it finds the page's view by title, checks the raw
 * video bound to it and confirms the video loops once prepared. It also checks that the dot
 * indicator marks only the current page. Get started must then store GET_STARTED in the WIPE_OUT
 * preferences and finish, after which a new first page, with storage granted, starts nothing.
 */
package com.apps.photo.retouch.activity;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.apps.photo.retouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Reads the dot's color from its GradientDrawable background.
     */
    private static int dotColor(ViewGroup dots, int index) {
        return ((GradientDrawable) dots.getChildAt(index).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void introShowsThreeLoopingPagesAndGetStartedKeepsItFromOpeningAgain() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        ViewGroup dots = activity.findViewById(R.id.dots_indicator);
        int[] titles = {R.string.objectRemoval, R.string.objectQuick, R.string.objectClone};
        int[] videos = {R.raw.remove, R.raw.quick, R.raw.clone};
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            View item = null;
            // The pager's attached children are not in page order, so the current page is found by
            // its title text.
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView title = pager.getChildAt(i).findViewById(R.id.textView);
                if (title.getText().toString().equals(activity.getString(titles[page]))) {
                    item = pager.getChildAt(i);
                }
            }
            VideoView video = item.findViewById(R.id.videoView);
            // The video Uri is built from the package name and the raw resource id.
            assertEquals("android.resource://com.apps.photo.retouch/" + videos[page], shadowOf(video).getVideoURIString());
            android.media.MediaPlayer player = new android.media.MediaPlayer();
            // The prepared listener is called by hand with a new player, since the shadowed video
            // never prepares by itself.
            shadowOf(video).getOnPreparedListener().onPrepared(player);
            assertTrue(player.isLooping());
            for (int other = 0; other < 3; other++) {
                if (other != page) {
                    assertNotEquals(dotColor(dots, page), dotColor(dots, other));
                    // The two other dots share one color, which differs from the current dot's
                    // color.
                    assertEquals(dotColor(dots, (page + 1) % 3), dotColor(dots, (page + 2) % 3));
                }
            }
        }

        activity.findViewById(R.id.get_started).performClick();
        assertTrue(activity.getSharedPreferences("WIPE_OUT", 0).getBoolean("GET_STARTED", false));
        assertTrue(activity.isFinishing());
        // Granting storage keeps the first page from asking for permissions, so a null next
        // activity shows that the intro is not reopened.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstPageActivity firstPage = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        assertNull(shadowOf(firstPage).getNextStartedActivity());
    }
}
