/*
 * Shows a picture the first page hands over, decoded near screen size and turned upright, and then
 * reports how the user left. onCreate takes a path and an orientation from the intent's data Uri
 * through MediaPathUtils, or else from the picpath and picorient extras. It turns a known path
 * into a file Uri and passes that to decodeForScreen, which reads the bounds and then the pixels
 * in two passes. It rotates only when MediaPathUtils yields degrees. A read failure shows an error
 * toast and finishes with RESULT_CANCELED.
 */
package com.apps.photo.retouch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.apps.photo.retouch.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.MediaPathUtils;

/**
 * The editor that FirstPageActivity opens a picture in, under request 302: a gallery Uri as the
 * intent's data, or the camera's extras picpath, picorient and picsource. It shows the picture
 * turned upright. Back returns RESULT_CANCELED (the first page takes its buttons back); Quit returns 1
 * (the first page closes too).
 */
public class TouchRetouchActivity extends AppCompatActivity {

    /**
     * Package-visible, so FirstPageActivityTest can read the bitmap shown here.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code rather than from a layout, so it fills the whole content area.
        imageView = new ImageView(this);
        setContentView(imageView);

        Intent intent = getIntent();
        Uri source = intent.getData();
        String path;
        String orientation;
        // A data Uri takes precedence over the extras; the picsource extra is not read here.
        if (source != null) {
            path = MediaPathUtils.getPathFromUri(source, this);
            orientation = MediaPathUtils.getOrientationFromUri(source, this);
        } else {
            path = intent.getStringExtra("picpath");
            orientation = intent.getStringExtra("picorient");
        }
        // When no path was found, source stays as the intent's data, so a content Uri is decoded
        // directly through the content resolver.
        if (path != null) {
            source = Uri.fromFile(new File(path));
        }
        try {
            Bitmap picture = decodeForScreen(source);
            // A null orientation skips the lookup, and null degrees leave the picture as decoded;
            // in the camera test, orientation "6" turns a 40x20 shot into 20x40.
            String degrees = orientation == null ? null : MediaPathUtils.getRotationDegrees(orientation, null);
            if (picture != null && degrees != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(Float.parseFloat(degrees));
                // Creating the bitmap with the rotation matrix yields a new bitmap whose width and
                // height swap for a quarter turn.
                picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
            }
            imageView.setImageBitmap(picture);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.text_error), Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Decodes the picture halved as often as it stays at least as large as the screen's longer side.
     */
    private Bitmap decodeForScreen(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass sets only outWidth and outHeight; the stream is then closed and reopened
        // because decoding consumed it.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screen = Math.max(metrics.widthPixels, metrics.heightPixels);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // The sample size stays a power of two. With the screen's longer side S between 251 and
        // 500, a 1000-pixel side gives 1000/2 = 500 ≥ S, so 2, then 1000/4 = 250 < S, which stops
        // the loop; that is the 500 width the gallery test expects.
        while (longest / (options.inSampleSize * 2) >= screen) {
            options.inSampleSize *= 2;
        }
        // Second pass decodes the pixels with the chosen inSampleSize.
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the first page's own menu resource; only menu_quit is handled below, and other
        // items go to the superclass.
        getMenuInflater().inflate(R.menu.first_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_quit) {
            // 1 is neither RESULT_OK nor RESULT_CANCELED, which lets the first page tell Quit
            // apart from Back.
            setResult(1);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
