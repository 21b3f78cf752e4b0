/*
 * Robolectric tests for the news screen, which loads HTML stored under newsData in NewsPrefs into
 * a web view body. On the mark-as-read button it records the flag, sets result code 1 and
 * finishes. shownPage reads back the last data string the web view was given.
 */
package com.apps.photo.retouch.activity;

import android.webkit.WebView;

import com.apps.photo.retouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewNewsActivityTest {

    private static String shownPage(ViewNewsActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv_news)).getLastLoadData().data;
    }

    @Test
    public void showsTheStoredNewsAndMarkAsReadStoresItAndReturnsOne() {
        RuntimeEnvironment.getApplication().getSharedPreferences("NewsPrefs", 0).edit()
                .putString("newsData", "<p>New brush</p>").commit();
        ViewNewsActivity activity = Robolectric.buildActivity(ViewNewsActivity.class).setup().get();
        // The stored fragment is placed unchanged between the BODY tags.
        assertTrue(shownPage(activity).contains("<BODY><p>New brush</p></BODY>"));

        activity.findViewById(R.id.BtnMarkAsRead).performClick();
        assertTrue(activity.getSharedPreferences("NewsPrefs", 0).getBoolean("newsWereMarkedAsRead", false));
        // Result code 1 is what the calling activity receives after the mark-as-read click.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNewsTheBodyIsEmpty() {
        ViewNewsActivity activity = Robolectric.buildActivity(ViewNewsActivity.class).setup().get();
        // With no newsData stored, the body is empty rather than holding any placeholder text.
        assertTrue(shownPage(activity).contains("<BODY></BODY>"));
    }
}
