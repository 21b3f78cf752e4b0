/*
 * Robolectric tests for the path helpers. They cover the app, share and cache folders under
 * external storage and reading a raw resource as text. They also cover looking up picture paths
 * and orientations for URIs through a registered test media store, mapping exif orientation codes
 * to degrees, and a brand check on the device build.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;

import com.apps.photo.retouch.TestMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaPathUtilsTest {

    @Test
    public void foldersAreMadeUnderExternalStorage() {
        File root = Environment.getExternalStorageDirectory();
        assertEquals(new File(root, "PhotoRetouch").getPath(), MediaPathUtils.getAppDirectory());
        assertEquals(new File(root, "PhotoRetouch/.temp/.share").getPath(), MediaPathUtils.getShareDirectory());
        // getCacheDirectory returns a File while the other two return path strings. The share and
        // cache folders both exist once they have been asked for.
        assertEquals(new File(root, "PhotoRetouch/.temp/.cache"), MediaPathUtils.getCacheDirectory());
        assertTrue(new File(MediaPathUtils.getShareDirectory()).isDirectory());
        assertTrue(MediaPathUtils.getCacheDirectory().isDirectory());
    }

    @Test
    public void rawResourceLinesEachEndWithANewline() {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // This Resources subclass returns a fixed stream for any id, and the wrapper context
        // exposes it, so the id 1 below is never looked up.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream("first\r\nsecond".getBytes());
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        // The CRLF terminator becomes a single newline, and the unterminated last line also gains
        // one.
        assertEquals("first\nsecond\n", MediaPathUtils.readRawResource(1, context));
    }

    @Test
    public void pathsAndOrientationsComeFromMediaStore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestMediaStore store = TestMediaStore.register();
        // The store entry pairs this path with orientation 90 and returns its content URI.
        Uri stored = store.add("/storage/emulated/0/DCIM/beach.jpg", "90");

        assertEquals("/storage/emulated/0/DCIM/beach.jpg", MediaPathUtils.getPathFromUri(stored, activity));
        assertEquals("90", MediaPathUtils.getOrientationFromUri(stored, activity));
        // A file URI whose path is the tail of the stored path resolves to the full stored path
        // and to its orientation.
        Uri file = Uri.parse("file:///DCIM/beach.jpg");
        assertEquals("/storage/emulated/0/DCIM/beach.jpg", MediaPathUtils.getPathFromUri(file, activity));
        assertEquals("90", MediaPathUtils.getOrientationFromUri(file, activity));
    }

    @Test
    public void unknownPicturesAreCutAtSdcardOrGiveNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestMediaStore.register().add("/mnt/sdcard/DCIM/known.jpg", "0");

        // For pictures not in the store, the path is cut to start at /sdcard, so
        // /mnt/sdcard/DCIM/new.jpg gives /sdcard/DCIM/new.jpg for both file and content URIs. A
        // content URI whose /sdcard path matches a stored entry returns that entry's full /mnt
        // path instead. No sdcard segment and no match gives null.
        assertEquals("/sdcard/DCIM/new.jpg", MediaPathUtils.getPathFromUri(Uri.parse("file:///mnt/sdcard/DCIM/new.jpg"), activity));
        assertEquals("/sdcard/DCIM/new.jpg", MediaPathUtils.getPathFromUri(Uri.parse("content://files/mnt/sdcard/DCIM/new.jpg"), activity));
        assertEquals("/mnt/sdcard/DCIM/known.jpg", MediaPathUtils.getPathFromUri(Uri.parse("content://files/sdcard/DCIM/known.jpg"), activity));
        assertNull(MediaPathUtils.getPathFromUri(Uri.parse("content://files/pictures/new.jpg"), activity));
        // Unknown pictures default to orientation 0 for file and content URIs. A URI with the
        // other authority gives null even though its path matches a stored entry.
        assertEquals("0", MediaPathUtils.getOrientationFromUri(Uri.parse("file:///pictures/new.jpg"), activity));
        assertEquals("0", MediaPathUtils.getOrientationFromUri(Uri.parse("content://files/pictures/new.jpg"), activity));
        assertNull(MediaPathUtils.getOrientationFromUri(Uri.parse("content://com.androzip.files/mnt/sdcard/DCIM/known.jpg"), activity));
    }

    @Test
    public void exifOrientationsTurnOnlyWhenNothingIsApplied() {
        // Exif code 6 maps to 90, 3 to 180 and 8 to 270. Code 1, or any code when a rotation is
        // already applied, gives null.
        assertEquals("90", MediaPathUtils.getRotationDegrees("6", null));
        assertEquals("180", MediaPathUtils.getRotationDegrees("3", null));
        assertEquals("270", MediaPathUtils.getRotationDegrees("8", null));
        assertNull(MediaPathUtils.getRotationDegrees("1", null));
        assertNull(MediaPathUtils.getRotationDegrees("6", "90"));
    }

    @Test
    public void htcIsFoundInTheBrandCaseSensitively() {
        // The brand only matches in lowercase, so the same letters in uppercase are not detected.
        ShadowBuild.setBrand("htc_europe");
        assertTrue(MediaPathUtils.isHtcDevice());
        ShadowBuild.setBrand("HTC");
        assertFalse(MediaPathUtils.isHtcDevice());
    }
}
