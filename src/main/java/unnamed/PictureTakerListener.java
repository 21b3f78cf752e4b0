package unnamed;

/**
 * Hears how a PictureTaker's camera shot ended.
 */
public interface PictureTakerListener {
    /**
     * The picture is written at path; orientation is its EXIF orientation code as a string and
     * source is PictureTaker.SOURCE_CAMERA.
     */
    void onPictureReady(String path, String orientation, int source);

    void onPictureError(String message);

    void onStorageError(String message);
}
