/*
 * Resolves image file paths and orientation values from file and content URIs by querying the
 * MediaStore external images table, and creates the app's folders under external storage.
 * getPathFromUri and getOrientationFromUri choose a lookup by URI scheme. The helpers query the
 * DATA or ORIENTATION column and read the first row, using managedQuery below Honeycomb and a
 * CursorLoader loaded on the calling thread otherwise. Failed path lookups give null and failed
 * orientation lookups give "0", except in getPathFromContentUri, which lets exceptions reach its
 * caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class MediaPathUtils {
    static FileWriter logWriter = null;

    /**
     * The path string is returned whether or not mkdirs succeeds.
     */
    public static String getAppDirectory() {
        String appDirectoryPath = Environment.getExternalStorageDirectory().toString() + File.separator
                + "PhotoRetouch";

        File mFile = new File(appDirectoryPath);

        if (!mFile.exists())
            mFile.mkdirs();

        return appDirectoryPath;
    }

    /**
     * Lies under a hidden ".temp" folder inside the app directory; mkdirs creates every missing
     * parent, so getAppDirectory does not have to be called first.
     */
    public static String getShareDirectory() {
        String appDirectoryPath = Environment.getExternalStorageDirectory().toString() + File.separator
                + "PhotoRetouch" + File.separator + ".temp" + File.separator + ".share";
        File mFile = new File(appDirectoryPath);

        if (!mFile.exists())
            mFile.mkdirs();

        return appDirectoryPath;
    }

    /**
     * Same layout as getShareDirectory but ending in ".cache", and returned as a File rather than
     * a String.
     */
    public static File getCacheDirectory() {

        String path = Environment.getExternalStorageDirectory().toString() + File.separator
                + "PhotoRetouch" + File.separator + ".temp" + File.separator + ".cache";
        File cacheDir = new File(path);
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        return cacheDir;
    }

    /**
     * readLine strips line endings and a "\n" is appended after each line, so the result always
     * uses "\n". A resource "abc" with no final newline comes back as "abc\n", and an empty
     * resource gives an empty string.
     */
    public static String readRawResource(int rawresID, Context context) {
        BufferedReader mReader=new BufferedReader(new InputStreamReader(context
                .getResources().openRawResource(rawresID)));
        StringBuilder mBuilder=new StringBuilder();
        String mLine;
        // Reading is retried after an I/O error until the end of the stream is reached
        while (true) {
            try {
                while ((mLine = mReader.readLine()) != null) {
                    mBuilder.append(mLine);
                    mBuilder.append("\n");
                }
                try {
                    mReader.close();
                } catch (IOException ignored) {
                }
                return mBuilder.substring(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * URIs containing "androzip", and schemes other than file or content, give null. A URI without
     * a scheme makes getScheme() return null, and the resulting NullPointerException is not caught
     * here because only IllegalArgumentException is.
     */
    public static String getOrientationFromUri(Uri uri, Activity context) {
        String mOrientation = null;
        if(!uri.toString().contains("androzip")){
            try {
                if (uri.getScheme().equalsIgnoreCase("file")) {
                    mOrientation = getOrientationFromPath(uri.getPath(), context);
                } else if(uri.getScheme().equalsIgnoreCase("content")){
                    mOrientation = getOrientationFromContentUri(uri, context);
                } 
            } catch (IllegalArgumentException e) {
                mOrientation = null;
            }
        }
        return mOrientation;
    }

    /**
     * The argument becomes "%" + path, so the query matches rows whose DATA ends with path. For
     * example, "%DCIM/a.jpg" matches ".../DCIM/a.jpg" and also ".../xDCIM/a.jpg", and any "%" or
     * "_" inside path also acts as a wildcard. With several matches the first row wins. An empty
     * result makes getString fail after moveToFirst, and that failure, like any other exception,
     * yields "0".
     */
    public static String getOrientationFromPath(String path, Activity activity) {
        String mOrientation = null;
        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};

        try {
            // Below Honeycomb managedQuery is used; otherwise CursorLoader.loadInBackground runs the
            // query synchronously on the calling thread.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
                Cursor cursor = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.DATA + " LIKE ?", new String[]{"%" + path}, null);

                int col_orient_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
                logWarning("PhotoRetouch", "col_orient_index = " + col_orient_index);
                cursor.moveToFirst();
                mOrientation = cursor.getString(col_orient_index);
                cursor.close();
            } else {
				CursorLoader cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, // Which columns to return
                        MediaStore.Images.Media.DATA + " LIKE ?", new String[]{"%" + path}, null);
				Cursor cursor = cursorLoader.loadInBackground();
				cursor.moveToFirst();
				mOrientation = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION));
				cursor.close();
			}

        } catch (Exception e) {
            logWarning("PhotoRetouch", "Can't take image orientation");
            mOrientation = "0";
        }
        return mOrientation;
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static String getPathFromUri(Uri uri, Activity context) {
        String mPath = null;

        try {
            if (uri.getScheme().equalsIgnoreCase("file")) {
                mPath = getMediaDataPath(uri.getPath(), context);
                if (mPath == null) {
                    if (uri.toString().contains("/sdcard")) {
                        mPath = uri.toString().substring(uri.toString().indexOf("/sdcard"));
                    }
                }
            } else if (uri.getScheme().equalsIgnoreCase("content")) {
                if(uri.toString().contains("content://media/external/images/media/")){
                    mPath = getPathFromContentUri(uri, context);
                    logWarning("PhotoRetouch", "path = " + mPath);

				} else if (uri.toString().contains("/sdcard")){             //Content URI received, trying to match existing path
					mPath = uri.toString().substring(uri
					        .toString().indexOf("/sdcard"));
					logWarning("PhotoRetouch", "looking for a path = " + mPath);
					String tempPath;
					tempPath = getMediaDataPath(mPath, context);
					if(tempPath != null){
					    mPath = tempPath;
					}
				}       
            } 
        } catch (IllegalArgumentException e) {
            mPath = null;
        }
        catch (Exception e) {
            mPath = null;
        }
        return mPath;
    }

    /**
     * Runs the same suffix query as getOrientationFromPath but reads DATA, so it returns the full
     * stored path; no match or any error gives null, which getPathFromUri treats as not found.
     */
    private static String getMediaDataPath(String path, Activity context) {
        String mPath = null;
        String[] projection = {MediaStore.Images.ImageColumns.DATA};

        try {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
                Cursor cursor = context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.DATA + " LIKE ?", new String[]{"%" + path}, null);

                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                logWarning("PhotoRetouch", "column_index = " + column_index);
                cursor.moveToFirst();
                mPath = cursor.getString(column_index);
                cursor.close();
            } else {
				CursorLoader cursorLoader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, // Which columns to return
                        MediaStore.Images.Media.DATA + " LIKE ?", new String[]{"%" + path}, null);
				Cursor cursor = cursorLoader.loadInBackground();
				cursor.moveToFirst();
				mPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
				cursor.close();
			}
        } catch (Exception e) {
            logWarning("PhotoRetouch", "Catched exception");
            mPath = null;
        }
        return mPath;
    }

    /**
     * Only a null applied_Orientation produces a value: "6" gives "90", "3" gives "180", "8" gives
     * "270", and any other code gives null. A null current_Orientation throws NullPointerException
     * at the first equals.
     */
    public static String getRotationDegrees(String current_Orientation, String applied_Orientation) {
        String rotDegree = null;
        if (current_Orientation.equals("6") && applied_Orientation == null) {
            rotDegree = "90";
        } else if (current_Orientation.equals("3") && applied_Orientation == null) {
            rotDegree = "180";
        } else if (current_Orientation.equals("8") && applied_Orientation == null) {
            rotDegree = "270";
        } else {
            rotDegree = null;
        }
        return rotDegree;
    }



    /**
     * Unlike the other lookups, this method has no try block, so an empty cursor or a missing
     * column throws to the caller; getPathFromUri catches it and returns null.
     */
    public static String getPathFromContentUri(Uri uri, Activity activity){
        String mPath = null;
        String[] projection = {MediaStore.Images.Media.DATA};

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            mPath = cursor.getString(column_index);
            cursor.close();
        } else {
			CursorLoader cursorLoader = new CursorLoader(activity, uri, projection, null, null, null);
			Cursor cursor = cursorLoader.loadInBackground();
			cursor.moveToFirst();
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			mPath = cursor.getString(column_index);
			cursor.close();
		}
        return mPath;
    }

    /**
     * Reads ORIENTATION straight from the given content URI; any failure, including an empty
     * cursor, gives "0" rather than null.
     */
    public static String getOrientationFromContentUri(Uri uri, Activity activity) {
        String mOrientation = null;
        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};

        try {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
                Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
                int col_orient_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
                cursor.moveToFirst();
                mOrientation = cursor.getString(col_orient_index);
                cursor.close();

            } else {
            CursorLoader cursorLoader = new CursorLoader(activity, uri, projection, null, null, null);
			Cursor cursor = cursorLoader.loadInBackground();
			cursor.moveToFirst();
			mOrientation = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION));
			cursor.close();
			}
        } catch (Exception e) {
            mOrientation = "0";
        }

        return mOrientation;
    }

    /**
     * String.contains is case-sensitive, so a BRAND containing lowercase "htc" matches while one
     * containing only uppercase "HTC" does not.
     */
    public static boolean isHtcDevice() {
        String manufacturer = "htc";
        if (android.os.Build.BRAND.contains(manufacturer))
        {
            return true;
        } else {
        return false;
        } 
    }
}
