package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.apps.photo.retouch.R;

import java.io.File;
import java.io.IOException;

/**
 * Takes a picture with the camera app into the cache folder and tells its listener how that
 * ended. The host activity hands the result of REQUEST_CAMERA to handleResult.
 */
public class PictureTaker {
    /** The source that onPictureReady reports for a camera shot. */
    public static final int SOURCE_CAMERA = 1;
    /** The request code of the camera shot, whose result the host hands to handleResult. */
    public static final int REQUEST_CAMERA = 303;

    private Activity activity;
    private PictureTakerListener listener;
    private File pictureFile;

    public <T extends Activity & PictureTakerListener> void attach(T host) {
        activity = host;
        listener = host;
    }

    /**
     * Starts the camera app with a new file in the cache folder as its output, or reports a
     * storage error when external storage isn't mounted.
     */
    public void takePicture() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            listener.onStorageError(activity.getString(R.string.text_sd_card_error));
            return;
        }
        pictureFile = new File(MediaPathUtils.getCacheDirectory(), "camera" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Called on the camera's OK: the picture is ready when the camera wrote a non-empty file.
     */
    public void handleResult(Intent data) {
        if (pictureFile != null && pictureFile.length() > 0) {
            listener.onPictureReady(pictureFile.getPath(), readOrientation(pictureFile.getPath()), SOURCE_CAMERA);
        } else {
            listener.onPictureError(activity.getString(R.string.text_camera_error));
        }
    }

    /** The EXIF orientation code as a string, "0" when the picture has none. */
    private static String readOrientation(String path) {
        try {
            return String.valueOf(new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED));
        } catch (IOException e) {
            return String.valueOf(ExifInterface.ORIENTATION_UNDEFINED);
        }
    }
}
