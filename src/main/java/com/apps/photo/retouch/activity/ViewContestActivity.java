/*
 * Builds a side-by-side contest image from two photos named in the launching intent and lets the
 * user save it or send it by mail. On creation the buttons are wired first, then handleIntent
 * reads the paths, and only orientation 3 leads on to composeContestImage. That method decodes
 * each photo downsampled, stretches it to 400x535, tilts it and draws it over a raw template. The
 * full-size composite is kept in contestBitmap, which both saving and sending compress to JPEG. A
 * copy narrowed to a target width is what the screen shows, and onDestroy recycles the kept
 * bitmap.
 */
package com.apps.photo.retouch.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.advasoft.touchretouch.TouchRetouchLib;
import com.apps.photo.retouch.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.BaseActivity;
import unnamed.MediaPathUtils;

public class ViewContestActivity extends BaseActivity implements View.OnClickListener
{
   /**
    * Size each photo is stretched to before tilting; composeContestImage also takes its rotation
    * source as exactly this rectangle.
    */
   private static final int REQ_IMAGE_WIDTH = 400;
   private static final int REQ_IMAGE_HEIGHT = 535;
   /**
    * Dialog ids passed to showDialog and matched in onCreateDialog.
    */
   private static final int DIALOG_ERROR = 504;
   private static final int DIALOG_OVERWRITE_FILE = 505;
   /**
    * Sole recipient placed in EXTRA_EMAIL of the send intent.
    */
   private static final String CONTEST_EMAIL = "contest@mail.example";
   
   /**
    * Full-size composite set by composeContestImage and read by both save and send; null until
    * composition runs, in which case compress throws inside their try blocks and the user sees
    * "Can't save file".
    */
   private Bitmap contestBitmap = null;
   /**
    * Name used by saveImageToFolder; checkExistingFile replaces it with a timestamped name before
    * either of its save paths runs.
    */
   private String saveFileName = "contest";
   
   
   /**
    * Picks a power-of-two inSampleSize from the longer side, doubling once for each of 1280, 2560
    * and 5120 it reaches: 1000x800 gives 1, 3000x2000 gives 4 (decoded about 750x500) and
    * 6000x4000 gives 8.
    */
   private int computeSampleSize( int w, int h )
   {
      int size = 1;
      int maxSize = w > h ? w : h;
      if ( maxSize >= 1280 )
      {
         size *= 2;
      }
      if ( maxSize >= 2560 )
      {
         size *= 2;
      }
      if ( maxSize >= 5120 )
      {
         size *= 2;
      }
      return size;
   }
   
   /**
    * Reads only the image bounds, so no pixels are loaded. Returns 0 when width >= height (a
    * square counts here) and 3, the orientation composed over the portrait template, for
    * portrait.
    */
   private int detectOrientation( String path )
   {
      int res = 0;
      BitmapFactory.Options bmpOpt = new BitmapFactory.Options();
      bmpOpt.inPreferredConfig = Bitmap.Config.ARGB_8888;
      bmpOpt.inJustDecodeBounds = true;
      bmpOpt.inSampleSize = 1;
      BitmapFactory.decodeFile( path, bmpOpt );
      if ( bmpOpt.outWidth >= bmpOpt.outHeight )
      {
         res = 0;
         MediaPathUtils.logWarning( "PhotoRetouch", "CheckOrient width>=height" );
      }
      else
      {
         res = 3;
         MediaPathUtils.logWarning( "PhotoRetouch", "CheckOrient portrait" );
      }
      return res;
   }
   
   /**
    * Only orientation 3 is handled: the bitmap is turned 270 degrees with filtering, the source is
    * recycled and the new bitmap is returned. For any other value null comes back and the source
    * is left untouched.
    */
   private Bitmap rotateBitmap( Bitmap src, int orient )
   {
      Matrix matrix = new Matrix();
      Bitmap sampledBmp;
      
      switch ( orient )
      {
         case 3:
            matrix.postRotate( 270 );
            MediaPathUtils.logWarning( "PhotoRetouch",
                  "w = " + src.getWidth() + " h = " + src.getHeight() );
            sampledBmp = Bitmap.createBitmap( src, 0, 0, src.getWidth(), src.getHeight(),
                  matrix, true );
            src.recycle();
            break;
         default:
            MediaPathUtils.logWarning( "PhotoRetouch", "GetRotatedBitmap no orient found" );
            sampledBmp = null;
            break;
      }
      return sampledBmp;
   }
   
   /**
    * Reads the bounds first, then decodes the pixels at the sample size from computeSampleSize.
    * Only orientation 3 yields a bitmap: it is stretched to 400x535 without filtering and without
    * keeping the aspect ratio. Any other orientation returns null. The intermediate decoded bitmap
    * is recycled in every case.
    */
   private Bitmap decodeScaledBitmap( String path, int orient, boolean rotate )
   {
      BitmapFactory.Options bmpOpt = new BitmapFactory.Options();
      bmpOpt.inPreferredConfig = Bitmap.Config.ARGB_8888;
      bmpOpt.inJustDecodeBounds = true;
      bmpOpt.inSampleSize = 1;
      // With inJustDecodeBounds set, this call only fills outWidth/outHeight.
      BitmapFactory.decodeFile( path, bmpOpt );
      int width = bmpOpt.outWidth;
      int height = bmpOpt.outHeight;
      
      int sampledSize = computeSampleSize( width, height );
      bmpOpt.inSampleSize = sampledSize;
      bmpOpt.inJustDecodeBounds = false;
      Bitmap decBitmap = BitmapFactory.decodeFile( path, bmpOpt );
      // A portrait photo already matches the portrait 400x535 frame, so only a landscape or square
      // one is turned, and only when rotate is set.
      if ( height <= width )
      {// img is landscape
         if ( rotate )
         {
            decBitmap = rotateBitmap( decBitmap, orient );
         }
      }
      Bitmap sampledBmp = null;
      switch ( orient )
      {
         case 3:
            sampledBmp = Bitmap.createScaledBitmap( decBitmap, REQ_IMAGE_WIDTH,
                  REQ_IMAGE_HEIGHT, false );
            break;
      }
      decBitmap.recycle();
      return sampledBmp;
   }
   
   /**
    * Both photos come back at 400x535, but only the start photo may be turned upright. Each is
    * then tilted, the start by -6.9 degrees and the end by 5.4, into a larger bitmap that holds
    * the rotated corners. The tilted photos are drawn over the template at x 74 and x 630, both at
    * y 40, and recycled afterwards.
    */
   private void composeContestImage( String startPath, String endPath, int orient )
   {
      MediaPathUtils.logWarning( "PhotoRetouch", "Portrait pictures preparing" );
      Bitmap bmp1 = decodeScaledBitmap( startPath, orient, true );
      Bitmap bmp2 = decodeScaledBitmap( endPath, orient, false );
      MediaPathUtils.logWarning( "PhotoRetouch", "bmp1 w = " + bmp1.getWidth() + ", bmp1 h = "
            + bmp1.getHeight() );
      MediaPathUtils.logWarning( "PhotoRetouch", "bmp2 w = " + bmp2.getWidth() + ", bmp2 h = "
            + bmp2.getHeight() );
      Bitmap bmpTemplate = BitmapFactory.decodeStream( getResources().openRawResource(
            R.raw.bg_for_port_pics ) );
      Canvas canvas = new Canvas();
      MediaPathUtils.logWarning( "PhotoRetouch", "template width = " + bmpTemplate.getWidth()
            + ", height = " + bmpTemplate.getHeight() );
      // The composite has the template's full size, so the drawing offsets below are in template
      // pixels.
      Bitmap bmpContest = Bitmap.createBitmap( bmpTemplate.getWidth(), bmpTemplate.getHeight(),
            Bitmap.Config.ARGB_8888 );
      canvas.setBitmap( bmpContest );
      Matrix rotateMatrixStart = new Matrix();
      Matrix rotateMatrixEnd = new Matrix();
      rotateMatrixStart.postRotate( -6.9f );
      rotateMatrixEnd.postRotate( 5.4f );
      bmp1 = Bitmap.createBitmap( bmp1, 0, 0, REQ_IMAGE_WIDTH, REQ_IMAGE_HEIGHT,
            rotateMatrixStart, true );
      bmp2 = Bitmap.createBitmap( bmp2, 0, 0, REQ_IMAGE_WIDTH, REQ_IMAGE_HEIGHT, rotateMatrixEnd,
            true );
      Paint p = new Paint();
      canvas.drawBitmap( bmpTemplate, 0, 0, p );
      canvas.drawBitmap( bmp1, 74, 40, p );
      canvas.drawBitmap( bmp2, 630, 40, p );
      bmp2.recycle();
      bmp1.recycle();
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics( metrics );
      int width = metrics.widthPixels;
      // On Honeycomb and later the preview width is fixed at 480 whatever the screen width.
      if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
      {
         width = 480;
      }
      // the full-size image is kept for saving and sending, a wider preview is scaled down
      contestBitmap = bmpContest;
      // Example: a template 960 wide and 640 high shown at width 480 gets 640 * (480 / 960) = 320
      // high. A template no wider than the target is shown at full size, as the same object held
      // in contestBitmap.
      if ( bmpTemplate.getWidth() > width )
      {
         MediaPathUtils.logWarning( "PhotoRetouch", "creating an image with w = " + width
               + ", h = "
               + (int) ( bmpTemplate.getHeight() * ( (float) width / bmpTemplate.getWidth() ) ) );
         bmpContest = Bitmap.createScaledBitmap( bmpContest, width,
               (int) ( bmpTemplate.getHeight() * ( (float) width / bmpTemplate.getWidth() ) ), false );
      }
      // The template is only needed for drawing, which is finished by this point.
      bmpTemplate.recycle();
      ImageView imageView = (ImageView) findViewById( R.id.contestPicView );
      imageView.setImageBitmap( bmpContest );
   }
   
   /**
    * Asks the native TouchRetouchLib for an id of the written file; the result goes into the mail
    * body, where a null prints as "null".
    */
   private String getFileId( String mAbsFile )
   {
      String str = TouchRetouchLib.GetFileId( mAbsFile );
      MediaPathUtils.logWarning( "PhotoRetouch", "str = " + str );
      return str;
   }
   
   /**
    * Orientation comes from the StartPicOrient extra. A value of 0, which is also the default when
    * the extra is absent, triggers detection from the start file's bounds. Only 3 composes an
    * image; for any other value contestBitmap stays null.
    */
   private void handleIntent()
   {
      Intent intent = getIntent();
      String startPic = intent.getStringExtra( "StartPicturePath" );
      String finishPic = intent.getStringExtra( "FinishPicturePath" );
      int startPicOrient = intent.getIntExtra( "StartPicOrient", 0 );
      if ( startPicOrient == 0 )
      {
         startPicOrient = detectOrientation( startPic );
      }
      switch ( startPicOrient )
      {
         case 3:
            composeContestImage( startPic, finishPic, startPicOrient );
         default:
            break;
      }
   }
   
   private void setupButtons()
   {
      Button btn = (Button) findViewById( R.id.btnSaveToGallery );
      btn.setOnClickListener( this );
      btn = (Button) findViewById( R.id.btnSendToContest );
      btn.setOnClickListener( this );
   }
   
   /**
    * Both text fields must be non-empty, with the login checked first, and each failure shows a
    * toast. The composite is written as contest.jpg in the share directory, replacing any earlier
    * file. That file is then attached through a file Uri to an ACTION_SEND intent with the contest
    * recipient, a fixed subject and a body carrying the login, picture name and file id, offered
    * through a chooser.
    */
   private void sendContestEmail()
   {
      String login = ( (TextView) findViewById( R.id.txt_username ) ).getText().toString();
      String picName = ( (TextView) findViewById( R.id.txt_picname ) ).getText().toString();
      if ( login.equals( "" ) )
      {
         Toast.makeText( this, getString( R.string.text_contest_login_is_empty ), Toast.LENGTH_LONG ).show();
      }
      else
      {
         if ( picName.equals( "" ) )
         {
            Toast.makeText( this, getString( R.string.text_contest_picname_is_empty ), Toast.LENGTH_LONG ).show();
         }
         else
         {
            boolean success = false;
            try
            {
               String mId = null;
               File file = new File( MediaPathUtils.getShareDirectory(), "contest.jpg" );
               if ( file != null )
               {
                  FileOutputStream fos;
                  try
                  {
                     fos = new FileOutputStream( file );
                     // compress returns false when encoding fails. That result or any exception
                     // leaves success false, so no mail is offered.
                     success = contestBitmap.compress( Bitmap.CompressFormat.JPEG, 90, fos );
                     fos.close();
                     mId = getFileId( file.getAbsolutePath() );
                     MediaPathUtils.logWarning( "PhotoRetouch", "file id = " + mId );
                  }
                  catch ( Exception e )
                  {
                     Toast.makeText( this, "Can't save file", Toast.LENGTH_LONG ).show();
                  }
               }
               if ( success )
               {
                  String emails[] =
                  { CONTEST_EMAIL, "" };
                  Intent emailIntent = new Intent( Intent.ACTION_SEND );
                  emailIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                  emailIntent.setType( "image/jpeg" );
                  Uri uri = Uri.fromFile( file );
                  MediaPathUtils.logWarning( "PhotoRetouch", "Uri = " + uri.toString() );
                  emailIntent.putExtra( Intent.EXTRA_EMAIL, emails );
                  emailIntent.putExtra( Intent.EXTRA_TEXT, "User login - " + login + "\n"
                        + "Picture name - " + picName + "\n" + "File id - " + mId );
                  emailIntent.putExtra( Intent.EXTRA_SUBJECT, "TouchRetouch Contest" );
                  emailIntent.putExtra( Intent.EXTRA_STREAM, uri );
                  startActivity( Intent.createChooser(
                        emailIntent,
                        getResources().getString(
                              R.string.text_email_send_using ) ) );
               }
               else
               {
                  Toast.makeText( this, "Can't save file", Toast.LENGTH_LONG ).show();
               }
               
            }
            catch ( Exception ex )
            {
               Toast.makeText( this, "Can't save file", Toast.LENGTH_LONG ).show();
            }
         }
      }
   }
   
   private void saveToGallery()
   {
      checkExistingFile();
   }
   
   /**
    * The name is PhotoRetouch followed by the day, the month name in the default locale, the year
    * and the time separated by hyphens. If that file already exists in the PhotoRetouch folder on
    * external storage, the overwrite dialog asks first; otherwise the image is saved at once.
    */
   private void checkExistingFile()
   {
      
      File mFolder = new File( Environment.getExternalStorageDirectory() + File.separator
            + "PhotoRetouch" );
      
      String time = new SimpleDateFormat( "dd-MMMM-yyyy HH-mm-ss a" ).format( Calendar.getInstance()
            .getTime() );
      String fileName = "PhotoRetouch" + time + ".jpg";
      
      File fileUri = new File( mFolder, fileName );
      
      // Set before branching, so the dialog's OK button later saves under this same name.
      saveFileName = fileName;
      
      if ( fileUri.exists() )
      {
         showDialog( DIALOG_OVERWRITE_FILE );
      }
      else
      {
         saveImageToFolder();
      }
   }
   
   /**
    * Single-button error dialog, built for DIALOG_ERROR in onCreateDialog.
    */
   private Dialog createErrorDialog()
   {
      AlertDialog dialog = new AlertDialog.Builder( this ).setTitle( getString( R.string.text_error ) )
                                                          .setMessage( getString( R.string.text_error_cant_save ) )
                                                          .setPositiveButton( getString( R.string.text_btn_ok ),
                                                                new DismissClickListener() )
                                                          .create();
      return dialog;
   }
   
   /**
    * OK saves through SaveFileClickListener, writing over the existing file; Cancel only closes
    * the dialog.
    */
   private Dialog createOverwriteDialog()
   {
      AlertDialog dialog = new AlertDialog.Builder( this ).setTitle( getString( R.string.text_warning ) )
                                                          .setMessage( getString( R.string.text_warning_file_exist ) )
                                                          .setPositiveButton( getString( R.string.text_btn_ok ),
                                                                new SaveFileClickListener() )
                                                          .setNegativeButton( getString( R.string.text_btn_cancel ),
                                                                new CancelClickListener() )
                                                          .create();
      return dialog;
   }
   
   /**
    * Writes contestBitmap as JPEG at quality 90 to saveFileName in the app directory. It returns
    * true only when compress reports success; a false result or any exception gives false plus a
    * toast.
    */
   protected boolean saveImageToFolder()
   {
      File jpgFile = new File( MediaPathUtils.getAppDirectory(), saveFileName );
      MediaPathUtils.logWarning( "PhotoRetouch", "Saving to folder " + jpgFile.getAbsolutePath() );
      boolean saved = false;
      try
      {
         FileOutputStream jpgOut = new FileOutputStream( jpgFile );
         saved = contestBitmap.compress( Bitmap.CompressFormat.JPEG, 90, jpgOut );
         jpgOut.close();
      }
      catch ( Exception ex )
      {
         saved = false;
      }
      if ( !saved )
      {
         Toast.makeText( this, "Can't save file", Toast.LENGTH_LONG ).show();
      }
      return saved;
   }
   
   @Override
   public void onClick( View view )
   {
      // The buttons are told apart by comparing the clicked view with each button looked up by id.
      if ( view == findViewById( R.id.btnSaveToGallery ) )
      {
         saveToGallery();
      }
      else
         if ( view == findViewById( R.id.btnSendToContest ) )
         {
            sendContestEmail();
         }
   }
   
   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      setContentView( R.layout.view_contest );
      setupButtons();
      handleIntent();
   }
   
   /**
    * Activity keeps the dialog built here for each id, so each is created once and reused by later
    * showDialog calls; unknown ids give null.
    */
   @Override
   protected Dialog onCreateDialog( int id )
   {
      Dialog dialog = null;
      switch ( id )
      {
         case DIALOG_OVERWRITE_FILE:
            dialog = createOverwriteDialog();
            break;
         
         case DIALOG_ERROR:
            dialog = createErrorDialog();
            break;
      }
      
      return dialog;
   }
   
   @Override
   protected void onDestroy()
   {
      MediaPathUtils.logWarning( "touchetouch", "OnDestroy Contest" );
      // Skips a composite that was never made or is already recycled; the scaled preview copy is
      // not recycled here.
      if ( contestBitmap != null && !contestBitmap.isRecycled() )
      {
         contestBitmap.recycle();
      }
      super.onDestroy();
   }
   
   /**
    * Runs the save after the user accepts overwriting; the extra toast appears only on success,
    * since failures already show one in saveImageToFolder.
    */
   class SaveFileClickListener implements DialogInterface.OnClickListener
   {
      @Override
      public void onClick( DialogInterface dialog, int which )
      {
         if ( saveImageToFolder() )
         {
            Toast.makeText( ViewContestActivity.this, "Saving file", Toast.LENGTH_LONG ).show();
         }
      }
   }
   
   /**
    * Empty on purpose: the dialog button closes the dialog by itself.
    */
   class CancelClickListener implements DialogInterface.OnClickListener
   {
      @Override
      public void onClick( DialogInterface dialog, int which )
      {
      }
   }
   
   /**
    * Empty on purpose: the dialog button closes the dialog by itself.
    */
   class DismissClickListener implements DialogInterface.OnClickListener
   {
      @Override
      public void onClick( DialogInterface dialog, int which )
      {
      }
   }
   
}
