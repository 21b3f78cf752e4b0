/*
 * Drives FirstPageActivity through its gallery, camera, back, permission and quit paths and
 * follows a picture into TouchRetouchActivity. Each test calls start, which may grant storage
 * write, then builds the page and drops intents started during setup. The click helpers read back
 * the request they started: 301 for the gallery chooser and 303 for the camera. Results come back
 * through receiveResult. An editor is built from the intent sent under 302, and its result code is
 * handed back, so both screens are checked together. The buttons' enabled state shows whether a
 * picture is being opened.
 */
package com.apps.photo.retouch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.apps.photo.retouch.R;
import com.apps.photo.retouch.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstPageActivityTest {
    /**
     * Kept so the quit test can take the page through pause, stop and destroy.
     */
    private ActivityController<FirstPageActivity> controller;
    private FirstPageActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // Mounted storage lets the camera path pass its storage check; the test media store is
        // registered before any activity runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMediaStore.register();
        // The intro has been seen, so it doesn't come first.
        RuntimeEnvironment.getApplication().getSharedPreferences("WIPE_OUT", 0).edit().putBoolean("GET_STARTED", true).commit();
    }

    private void start(boolean storageGranted) {
        // Without the grant, the page asks for permissions instead, as the permission test checks.
        if (storageGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        controller = Robolectric.buildActivity(FirstPageActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
        // Clears what setup started, so the helpers see only intents caused by the test's own
        // clicks.
        shadow.clearNextStartedActivities();
    }

    /**
     * Camera and gallery must agree, so the single return value speaks for both buttons.
     */
    private boolean buttonsEnabled() {
        boolean camera = activity.findViewById(R.id.CameraBtn).isEnabled();
        assertEquals(camera, activity.findViewById(R.id.GalleryBtn).isEnabled());
        return camera;
    }

    private Intent clickGallery() {
        activity.findViewById(R.id.GalleryBtn).performClick();
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(301, chooser.requestCode);
        return chooser.intent;
    }

    private Intent clickCamera() {
        activity.findViewById(R.id.CameraBtn).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(303, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        return capture.intent;
    }

    /**
     * Package-visible and static; writes a blank JPEG of the given size.
     */
    static void writePicture(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Runs the editor with the intent the first page sent, then hands its result back. */
    private TouchRetouchActivity openEditor(Intent editorIntent) {
        // Besides the editor, the first page must not have started anything else.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(TouchRetouchActivity.class.getName(), editorIntent.getComponent().getClassName());
        return Robolectric.buildActivity(TouchRetouchActivity.class, editorIntent).setup().get();
    }

    private static Bitmap shown(TouchRetouchActivity editor) {
        // Reads the editor's package-visible imageView.
        return ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap();
    }

    private void returnFromEditor(TouchRetouchActivity editor, Intent editorIntent) {
        assertTrue(editor.isFinishing());
        // Hands back the editor's result code with null data, since the editor attaches none.
        shadow.receiveResult(editorIntent, shadowOf(editor).getResultCode(), null);
    }

    @Test
    public void galleryPickOpensTheEditorAndBackFromItEnablesTheButtons() throws Exception {
        start(true);
        Intent chooser = clickGallery();
        // The chooser carries the actual pick request in EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Both buttons are disabled while a pick is pending.
        assertFalse(buttonsEnabled());

        Uri picked = Uri.parse("content://com.example.pictures/picked/7");
        File picture = File.createTempFile("picked", ".jpg");
        // A 1000x20 picture is wide enough to be halved once, giving the 500 asserted below.
        writePicture(picture, 1000, 20);
        // When the editor opens the picked Uri, the content resolver serves the temp file's bytes.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new java.io.FileInputStream(picture);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult editorStart = shadow.getNextStartedActivityForResult();
        assertEquals(302, editorStart.requestCode);
        Intent editorIntent = editorStart.intent;
        // The gallery Uri is passed on unchanged as the editor's data.
        assertEquals(picked, editorIntent.getData());
        assertFalse(buttonsEnabled());

        TouchRetouchActivity editor = openEditor(editorIntent);
        // Halved while it stays at least as large as the screen's longer side.
        assertEquals(500, shown(editor).getWidth());
        // Back gives RESULT_CANCELED, so the page re-enables its buttons and stays open.
        editor.onBackPressed();
        returnFromEditor(editor, editorIntent);
        assertTrue(buttonsEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cameraPictureOpensTheEditorAndQuitThereFinishesTheFirstPage() throws Exception {
        start(true);
        Intent capture = clickCamera();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(output.getPath());
        // The camera writes into the cache folder under external storage, the one
        // MediaPathUtils.getCacheDirectory names.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoRetouch/.temp/.cache"), shot.getParentFile());
        writePicture(shot, 40, 20);
        ExifInterface exif = new ExifInterface(shot.getPath());
        // A 90-degree EXIF tag is written so that the orientation read back is "6", the EXIF code
        // for that rotation.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // Data is null because PictureTaker reads its own output file rather than the result
        // intent.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult editorStart = shadow.getNextStartedActivityForResult();
        assertEquals(302, editorStart.requestCode);
        Intent editorIntent = editorStart.intent;
        assertEquals(shot.getPath(), editorIntent.getStringExtra("picpath"));
        assertEquals("6", editorIntent.getStringExtra("picorient"));
        assertEquals(unnamed.PictureTaker.SOURCE_CAMERA, editorIntent.getIntExtra("picsource", -1));
        assertFalse(buttonsEnabled());

        TouchRetouchActivity editor = openEditor(editorIntent);
        // 40x20 turned a quarter becomes 20x40; it is too small to be downsampled.
        assertEquals(20, shown(editor).getWidth());
        assertEquals(40, shown(editor).getHeight());
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_quit));
        returnFromEditor(editor, editorIntent);
        // The editor's Quit result of 1 closes the first page, which passes 1 on as its own
        // result.
        assertTrue(activity.isFinishing());
        assertEquals(1, shadow.getResultCode());
    }

    @Test
    public void cameraFailuresEndWithAnErrorAndTheButtonsBack() {
        start(true);
        Intent capture = clickCamera();
        // No file was written, so the empty output yields the camera error toast and no editor.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.text_camera_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
        assertTrue(buttonsEnabled());

        // With storage unmounted, the camera click shows dialog 801 instead of starting the
        // camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        activity.findViewById(R.id.CameraBtn).performClick();
        assertEquals(Integer.valueOf(801), shadow.getLastShownDialogId());
        assertTrue(shadow.getDialogById(801).isShowing());
        assertNull(shadow.getNextStartedActivityForResult());
        assertTrue(buttonsEnabled());
    }

    @Test
    public void resultsOtherThanOkDecideWhetherTheButtonsComeBack() {
        start(true);
        Intent chooser = clickGallery();
        // A cancelled gallery pick gives the buttons back.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(buttonsEnabled());

        Intent capture = clickCamera();
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(buttonsEnabled());

        capture = clickCamera();
        // An unknown result code leaves the buttons disabled.
        shadow.receiveResult(capture, 5, null);
        assertFalse(buttonsEnabled());

    }

    @Test
    public void backIsRefusedWhileAPictureOpensAndOtherwiseClosesThePage() {
        start(true);
        clickGallery();
        // Back while a pick is pending only shows the processing toast.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.text_processing_image), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A fresh page with nothing pending closes on Back with result 0, RESULT_CANCELED.
        start(true);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadow.getResultCode());
    }

    @Test
    public void withoutStorageWriteEveryButtonOnlyAsksForPermissions() {
        start(false);
        // Without storage write, the page asks for write and camera together at creation.
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        assertEquals(java.util.Arrays.asList(asked), java.util.Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions));
        for (int id : new int[]{R.id.CameraBtn, R.id.GalleryBtn, R.id.tutorialsBtn}) {
            // Each click must file a new permission request, start nothing and leave the buttons
            // enabled.
            Object before = shadow.getLastRequestedPermission();
            activity.findViewById(id).performClick();
            assertNotSame(before, shadow.getLastRequestedPermission());
            assertNull(shadow.getNextStartedActivity());
            assertNull(shadow.getNextStartedActivityForResult());
            assertTrue(buttonsEnabled());
        }
    }

    @Test
    public void quitFromTheMenuFinishesAndDestroyEmptiesTheCache() throws Exception {
        start(true);
        // A file left in the cache folder must be gone once the page is destroyed.
        File cached = new File(unnamed.MediaPathUtils.getCacheDirectory(), "left.jpg");
        writePicture(cached, 2, 2);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_quit)));
        assertTrue(activity.isFinishing());
        // Quit only finishes the page, so the lifecycle is run on to destroy, where the cache is
        // emptied.
        controller.pause().stop().destroy();
        assertFalse(cached.exists());
    }
}
