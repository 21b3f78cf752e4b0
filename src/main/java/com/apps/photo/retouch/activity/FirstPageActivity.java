/*
 * Start screen where a picture is taken with the camera or picked from the gallery, then handed to
 * TouchRetouchActivity for editing. A click on either button first checks write-storage permission
 * and asks for it if it is denied. Otherwise it calls beginProcessing, which sets processingImage
 * and disables both buttons, and then launches PictureTaker or a content chooser. Results come
 * back in onActivityResult under request codes 301 (gallery), 302 (editor) and
 * PictureTaker.REQUEST_CAMERA, and through the PictureTakerListener callbacks; the cancel and
 * error paths call endProcessing to enable the buttons again. onCreate also loads an interstitial
 * and opens StartActivity until its flag is stored, and onDestroy empties the temporary cache
 * folder.
 */
package com.apps.photo.retouch.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.apps.photo.retouch.R;

import unnamed.AdRequest;
import unnamed.MediaPathUtils;
import unnamed.PermissionChecker;
import unnamed.PictureTaker;
import unnamed.PictureTakerListener;
import unnamed.jo;
import unnamed.ju;

public class FirstPageActivity extends AppCompatActivity
        implements View.OnClickListener, PictureTakerListener {

    /**
     * Id passed to showDialog and matched in onCreateDialog to build the storage error dialog.
     */
    private static final int ERROR_DIALOG = 801;
    /**
     * Request code attached to the permission request made in requestPermissions.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;
    LinearLayout cameraButton;
    LinearLayout galleryButton;
    LinearLayout tutorialsButton;
    ju interstitialAd;
    private PictureTaker cameraCapture;
    /**
     * Set when the camera, the gallery or the editor is opened, and cleared when a picture fails,
     * a pick is cancelled or the editor returns RESULT_CANCELED; while it is true, onBackPressed
     * refuses to close the screen.
     */
    private boolean processingImage = false;

    private void setButtonEnabled(int id, boolean enabled) {
        View btn = findViewById(id);
        btn.setEnabled(enabled);
    }

    /**
     * Returns the hidden PhotoRetouch/.temp/.cache folder under external storage, or null when it
     * does not exist; nothing here creates it.
     */
    public static java.io.File getCacheDirectory() {
        String cacheExternalDirectory = Environment.getExternalStorageDirectory().toString();

        java.io.File file = new java.io.File(cacheExternalDirectory + java.io.File.separator +
                "PhotoRetouch" + java.io.File.separator + ".temp" + java.io.File.separator + ".cache");
        if (file.exists() == false)
            return null;

        return file;

    }

    /**
     * Begins processing of image, that is called when opening an image
     */
    private void beginProcessing() {
        processingImage = true;
        disableButtons();
    }

    /**
     * Ends processing of image, that is called at the end of processing
     */
    private void endProcessing() {
        processingImage = false;
        enableButtons();
    }

    /**
     * Disables buttons of the main screen.
     */
    private void disableButtons() {
        setButtonEnabled(R.id.CameraBtn, false);
        setButtonEnabled(R.id.GalleryBtn, false);
    }

    /**
     * Enables buttons of the main screen.
     */
    private void enableButtons() {
        setButtonEnabled(R.id.CameraBtn, true);
        setButtonEnabled(R.id.GalleryBtn, true);
    }

    /**
     * Opens the camera application to take a picture
     */
    private void openCamera() {
        beginProcessing();
        cameraCapture.takePicture();
    }

    /**
     * Opens a gallery to select a picture
     */
    private void openGallery() {
        beginProcessing();
        openGalleryPicker();
    }

    private Dialog createStorageErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.text_error))
                .setMessage(getString(R.string.text_sd_card_error))
                .setPositiveButton(getString(R.string.text_btn_ok), new DismissDialogListener());
        return builder.create();
    }

    /**
     * Deletes each entry directly inside the cache folder and logs any that cannot be deleted; it
     * does nothing when getCacheDirectory returns null.
     */
    private void clearCache() {
        java.io.File cacheDir = getCacheDirectory();
        if (cacheDir != null) {
            java.io.File[] files = cacheDir.listFiles();
            MediaPathUtils.logWarning("PhotoRetouch", "List of files to delete " + files.length);
            for (int i = 0; i < files.length; i++) {
                MediaPathUtils.logWarning("PhotoRetouch", "File " + i + " " + files[i].getPath());
                // File.delete returns false for a directory that still holds files, so such an
                // entry is only logged and left in place.
                if (!files[i].delete()) {
                    MediaPathUtils.logWarning("PhotoRetouch", "File wasn't deleted : " + files[i].getPath());
                }
            }
        }
    }

    /**
     * Gallery picks reach the editor as the intent's data URI, while camera pictures go as path,
     * orientation and source extras (see openEditorForFile); both use request code 302.
     */
    public void openEditorForUri(Uri uri) {
        Intent intent = new Intent();
        intent.setClass(this, TouchRetouchActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 302);

    }

    /**
     * PictureTakerListener callback: enables the buttons again and shows the message as a long
     * toast.
     */
    @Override
    public void onPictureError(String s) {
        endProcessing();
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * The extras "picsource", "picpath" and "picorient" carry the camera result; processingImage
     * is set again here so the buttons stay disabled while the editor is open.
     */
    public void openEditorForFile(String path, String orientation, int source) {
        beginProcessing();
        Intent intent = new Intent();
        intent.setClass(this, TouchRetouchActivity.class);
        intent.putExtra("picsource", source);
        intent.putExtra("picpath", path);
        intent.putExtra("picorient", orientation);
        startActivityForResult(intent, 302);

    }

    @Override
    public void onStorageError(String s) {
        endProcessing();
        // The dialog shown for ERROR_DIALOG is built by onCreateDialog.
        showDialog(ERROR_DIALOG);
    }

    @Override
    public void onPictureReady(String path, String orientation, int source) {
        // endProcessing runs first and openEditorForFile then calls beginProcessing, so the
        // buttons end up disabled while the editor opens.
        endProcessing();
        openEditorForFile(path, orientation, source);
    }

    public void requestPermissions() {

        if (PermissionChecker.isWriteExternalStorageDenied(this)) {
            // The dialog only appears when write storage is denied, but it asks for the camera
            // permission in the same request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * Finds views, sets listeners and create objects, used in this activity.
     */
    protected void initViews() {
        cameraButton = (LinearLayout) this.findViewById(R.id.CameraBtn);
        cameraButton.setOnClickListener(this);

        tutorialsButton = (LinearLayout) this.findViewById(R.id.tutorialsBtn);

        galleryButton = (LinearLayout) this.findViewById(R.id.GalleryBtn);
        galleryButton.setOnClickListener(this);

        // Camera results reach this PictureTaker through handleResult in onActivityResult.
        cameraCapture = new PictureTaker();
        cameraCapture.attach(this);
    }

    /**
     * Opens image selection screen.
     */
    public void openGalleryPicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, getString(R.string.select_open_source_title)), 301);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MediaPathUtils.logWarning("PhotoRetouch", "OnactivityResult firstPage");
        switch (requestCode) {
            case 301: {
                MediaPathUtils.logWarning("PhotoRetouch", "PICK_IMAGE_REQUEST");
                if (resultCode == RESULT_OK) {
                    // The chosen image's URI is in data.getData(); processingImage stays set while
                    // the editor opens.
                    Uri uri = data.getData();
                    openEditorForUri(uri);

                } else {
                    endProcessing();
                }
                break;
            }
            case 302: {
                // Returning from the editor
                if (resultCode == 1) {
                    MediaPathUtils.logWarning("PhotoRetouch", "Finish Activity");
                    // Result code 1 from the editor is passed on to this screen's own caller, and
                    // this screen closes too; RESULT_CANCELED (0) only enables the buttons again,
                    // and any other code leaves them as they are.
                    setResult(1);
                    finish();
                }
                if (resultCode == RESULT_CANCELED) {
                    MediaPathUtils.logWarning("PhotoRetouch", "resultCode canceled");
                    endProcessing();
                }
                break;
            }
            case PictureTaker.REQUEST_CAMERA: {
                // Receiving photo from camera
                if (resultCode == RESULT_OK) {
                    // The camera's result intent goes to the PictureTaker; only RESULT_CANCELED
                    // ends processing directly.
                    cameraCapture.handleResult(data);
                } else if (resultCode == RESULT_CANCELED) {
                    endProcessing();
                }
                break;
            }

            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back is refused while a picture is being opened. Otherwise the screen closes with
        // RESULT_CANCELED.
        if (processingImage) {
            Toast.makeText(this, getString(R.string.text_processing_image), Toast.LENGTH_LONG).show();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // While write storage is denied, a tap on either button only asks for permission, so the
        // user has to tap again once it is granted.
        if (PermissionChecker.isWriteExternalStorageDenied(this)) {
            requestPermissions();
        } else {
            // The clicked view is compared by identity with the views found by id to route it to
            // the camera or the gallery.
            if (v == findViewById(R.id.CameraBtn)) {
                openCamera();
            } else if (v == findViewById(R.id.GalleryBtn)) {
                openGallery();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_first);

        // The interstitial is given a string resource and a freshly built AdRequest before the
        // views are set up.
        interstitialAd = new ju(this);
        interstitialAd.a(getString(R.string.wipe_remove_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.a(adRequest);

        initViews();
        requestPermissions();

        // The "GET_STARTED" flag in the "WIPE_OUT" preferences is written by
        // StartActivity.getStarted; until it is written, the intro is opened over this screen
        // every time this screen is created.
        SharedPreferences getPrefs = getSharedPreferences("WIPE_OUT", Context.MODE_PRIVATE);
        if (getPrefs.getBoolean("GET_STARTED", false) == false) {
            startActivity(new Intent(this, StartActivity.class));
        }


        // When the listener's a() callback fires, the interstitial's b() is called only if its a()
        // returns true; otherwise a debug line is logged.
        interstitialAd.a(new jo() {
            @Override
            public void a() {
                if (interstitialAd.a()) {
                    interstitialAd.b();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only ERROR_DIALOG yields a dialog; any other id returns null.
        Dialog dialog = null;
        switch (id) {
            case ERROR_DIALOG:
                dialog = createStorageErrorDialog();
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.first_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The temporary cache is emptied each time this screen is destroyed.
        clearCache();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.menu_quit:
                // Closes without calling setResult, so the caller receives the default
                // RESULT_CANCELED.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {

        // The four layouts are made visible and each one slides into place over 1000 ms: camera
        // from the left, gallery from the right, tutorials from below and the logo from above.
        RelativeLayout cameraLayout = (RelativeLayout) findViewById(R.id.cameraLayout);
        RelativeLayout galleryLayout = (RelativeLayout) findViewById(R.id.galleryLayout);
        RelativeLayout tutorialLayout = (RelativeLayout) findViewById(R.id.tutorialLayout);
        RelativeLayout logoLayout = (RelativeLayout) findViewById(R.id.logoLayout);
        cameraLayout.setVisibility(View.VISIBLE);
        galleryLayout.setVisibility(View.VISIBLE);
        tutorialLayout.setVisibility(View.VISIBLE);
        logoLayout.setVisibility(View.VISIBLE);
        // Deltas are fractions of the view's own size: fromX -1 starts the view one full width to
        // the left, and 0 ends it at its laid-out position.
        Animation camera = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0f, Animation.RELATIVE_TO_SELF, 0f);
        camera.setDuration(1000);
        cameraLayout.startAnimation(camera);

        Animation gallery = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0f, Animation.RELATIVE_TO_SELF, 0f);
        gallery.setDuration(1000);
        galleryLayout.startAnimation(gallery);

        Animation tutorials = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        tutorials.setDuration(1000);
        tutorialLayout.startAnimation(tutorials);

        Animation logoAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        logoAnim.setDuration(1000);
        logoLayout.startAnimation(logoAnim);

        // The same show-when-ready listener as in onCreate is set again on every resume.
        interstitialAd.a(new jo() {
            @Override
            public void a() {
                if (interstitialAd.a()) {
                    interstitialAd.b();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

        super.onResume();
    }

    /**
     * Has the View-parameter form of a layout click handler; it opens TutorialsActivity only when
     * write storage is granted, and otherwise asks for permission.
     */
    public void tutorials(View view) {
        if (PermissionChecker.isWriteExternalStorageDenied(this)) {
            requestPermissions();
        } else {
            Intent intent = new Intent(this, TutorialsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Positive-button handler for the storage error dialog; it does nothing itself, and
     * AlertDialog dismisses the dialog on that button by default.
     */
    class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

}
