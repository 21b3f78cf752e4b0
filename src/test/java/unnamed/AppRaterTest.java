/*
 * Robolectric tests for the rating reminder, which counts launches and stores the first launch
 * time in the apprater preferences, then shows a rate dialog. The negative button opens the store
 * page and sets dontshowagain; the positive button only dismisses, so the next check asks again.
 * click presses a button on the latest dialog and idles the main looper so that its handler runs
 * before the assertions.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.apps.photo.retouch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Robolectric resets preferences between tests, so each test starts with no launch count
        // or first-launch time.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("apprater", 0);
    }

    private AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void countsLaunchesAndRateOpensTheStorePageAndStopsTheReminder() {
        // The first check stores a nonzero first-launch time and a count of 1, and already shows
        // the rate dialog.
        AppRater.checkRateReminder(activity);
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        assertTrue(firstLaunch > 0);
        assertEquals(1, prefs.getLong("launch_count", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.rate_msg), shadowOf(dialog).getMessage());

        AppRater.checkRateReminder(activity);
        assertEquals(2, prefs.getLong("launch_count", 0));
        // A second check raises the count to 2 but keeps the original first-launch time.
        assertEquals(firstLaunch, prefs.getLong("date_firstlaunch", 0));

        dialog = click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.apps.photo.retouch"), store.getData());
        assertTrue(prefs.getBoolean("dontshowagain", false));

        // Once dontshowagain is set, a check neither counts the launch nor builds a dialog, so the
        // latest dialog is still the one that was clicked.
        AppRater.checkRateReminder(activity);
        assertEquals(2, prefs.getLong("launch_count", 0));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void remindLaterAsksAgainOnTheNextCall() {
        AppRater.checkRateReminder(activity);
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("dontshowagain", false));

        // Remind later leaves dontshowagain false, so this check counts the launch and shows a new
        // dialog instance.
        AppRater.checkRateReminder(activity);
        assertEquals(2, prefs.getLong("launch_count", 0));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
