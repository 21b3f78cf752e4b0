/*
 * Robolectric tests, with native graphics, for the contest screen. The screen receives start and
 * finish picture paths as intent extras, composes them onto a background template as a preview,
 * saves the composite to the gallery folder and mails it to the contest. start writes the two
 * source pictures into the cache directory and launches the activity, with an orientation extra
 * only when one is given. saved lists the JPEGs written under the PhotoRetouch folder. The tests
 * cover preview size, the saved and shared files, the send intent, the input checks before
 * sending, the overwrite warning and the orientation fallback.
 */
package com.apps.photo.retouch.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.advasoft.touchretouch.TouchRetouchLib;
import com.apps.photo.retouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewContestActivityTest {

    /**
     * Writes a width by height picture into the app cache through
     * FirstPageActivityTest.writePicture and returns its path. A later call with the same name
     * replaces the earlier file.
     */
    private static String picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FirstPageActivityTest.writePicture(file, width, height);
        return file.getPath();
    }

    /**
     * Defaults to 600 by 400, a picture wider than tall, which makes the no-orientation case a
     * landscape one.
     */
    private static ViewContestActivity start(Integer orientation) throws Exception {
        return start(orientation, 600, 400);
    }

    private static ViewContestActivity start(Integer orientation, int width, int height) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewContestActivity.class)
                .putExtra("StartPicturePath", picture("start.jpg", width, height))
                .putExtra("FinishPicturePath", picture("finish.jpg", width, height));
        // A null orientation leaves the extra out entirely, so the activity sees a missing key
        // rather than a value.
        if (orientation != null) {
            intent.putExtra("StartPicOrient", orientation);
        }
        return Robolectric.buildActivity(ViewContestActivity.class, intent).setup().get();
    }

    private static File[] saved() {
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoRetouch");
        // Only names with the PhotoRetouch prefix and the .jpg suffix count. listFiles returns
        // null while the folder does not exist, and that is turned into an empty array so callers
        // can check length directly.
        File[] files = folder.listFiles((dir, name) -> name.startsWith("PhotoRetouch") && name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void composesThePreviewSavesItAndSendsItToTheContest() throws Exception {
        // Orientation 3 with a 600 by 400 picture; the resulting preview is measured against the
        // bg_for_port_pics template.
        ViewContestActivity activity = start(3);
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.contestPicView)).getDrawable()).getBitmap();
        Bitmap template = BitmapFactory.decodeResource(activity.getResources(), R.raw.bg_for_port_pics);
        assertEquals(480, preview.getWidth());
        // The preview is 480 wide and keeps the template's aspect ratio with integer division. A
        // 960 by 1280 template, for example, gives 1280*480/960 = 640 high.
        assertEquals(template.getHeight() * 480 / template.getWidth(), preview.getHeight());

        activity.findViewById(R.id.btnSaveToGallery).performClick();
        // One click writes exactly one file, with no colon in its name. The file is at the
        // template's full width, not the 480 preview width.
        assertEquals(1, saved().length);
        assertFalse(saved()[0].getName().contains(":"));
        assertEquals(template.getWidth(), BitmapFactory.decodeFile(saved()[0].getPath()).getWidth());

        ((TextView) activity.findViewById(R.id.txt_username)).setText("anna");
        ((TextView) activity.findViewById(R.id.txt_picname)).setText("sunset");
        activity.findViewById(R.id.btnSendToContest).performClick();
        // Sending writes the composite to the fixed share path .temp/.share/contest.jpg, again at
        // template width, and the mail attaches that file.
        File contest = new File(Environment.getExternalStorageDirectory(), "PhotoRetouch/.temp/.share/contest.jpg");
        assertEquals(template.getWidth(), BitmapFactory.decodeFile(contest.getPath()).getWidth());
        // The mail is wrapped in a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("image/jpeg", email.getType());
        assertArrayEquals(new String[]{"contest@mail.example", ""}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("TouchRetouch Contest", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds the login, the picture name and the id that TouchRetouchLib.GetFileId
        // computes for the shared file, one per line.
        assertEquals("User login - anna\nPicture name - sunset\nFile id - " + TouchRetouchLib.GetFileId(contest.getPath()),
                email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(contest), email.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sendAsksForTheLoginBeforeThePictureName() throws Exception {
        ViewContestActivity activity = start(3);
        ((TextView) activity.findViewById(R.id.txt_picname)).setText("sunset");
        // With a name but an empty login, the toast names the login. With the login filled but the
        // name empty, it names the picture name. Neither attempt starts any activity.
        activity.findViewById(R.id.btnSendToContest).performClick();
        assertEquals(activity.getString(R.string.text_contest_login_is_empty), ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.txt_username)).setText("anna");
        ((TextView) activity.findViewById(R.id.txt_picname)).setText("");
        activity.findViewById(R.id.btnSendToContest).performClick();
        assertEquals(activity.getString(R.string.text_contest_picname_is_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anExistingFileIsOverwrittenOnlyAfterTheWarning() throws Exception {
        ViewContestActivity activity = start(3);
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoRetouch");
        folder.mkdirs();
        long now = System.currentTimeMillis();
        // Placeholders are made in the same timestamp format for now and for one second later, so
        // the name chosen during the click collides with one of them even if the clock ticks over.
        for (long time : new long[]{now, now + 1000}) {
            String stamp = new SimpleDateFormat("dd-MMMM-yyyy HH-mm-ss a").format(new Date(time));
            new File(folder, "PhotoRetouch" + stamp + ".jpg").createNewFile();
        }
        activity.findViewById(R.id.btnSaveToGallery).performClick();
        // Dialog 505 is the one shown on the click, and until it is answered every matching file
        // is still an empty placeholder.
        assertEquals(Integer.valueOf(505), shadowOf(activity).getLastShownDialogId());
        assertTrue(Arrays.stream(saved()).allMatch(file -> file.length() == 0));

        ((AlertDialog) shadowOf(activity).getDialogById(505)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work queued by the positive click before the check for a
        // non-empty file.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.stream(saved()).anyMatch(file -> file.length() > 0));
    }

    @Test
    public void withoutAnOrientationOnlyAPortraitStartPictureIsComposed() throws Exception {
        // Without the orientation extra, a landscape 600 by 400 picture leaves the preview empty.
        // A portrait 400 by 600 picture is still composed at 480 wide.
        assertNull(((ImageView) start(null).findViewById(R.id.contestPicView)).getDrawable());
        ViewContestActivity activity = start(null, 400, 600);
        assertEquals(480, ((ImageView) activity.findViewById(R.id.contestPicView)).getDrawable().getIntrinsicWidth());
    }
}
