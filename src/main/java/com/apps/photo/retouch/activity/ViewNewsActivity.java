/*
 * Shows news HTML kept in the NewsPrefs preferences in a WebView and lets the user mark it as
 * read. Pressing the button stores newsWereMarkedAsRead, returns result code 1 and closes the
 * screen.
 */
package com.apps.photo.retouch.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.apps.photo.retouch.R;

import unnamed.BaseActivity;
import unnamed.MediaPathUtils;

public class ViewNewsActivity extends BaseActivity implements View.OnClickListener
{
   
   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      MediaPathUtils.logWarning( "PhotoRetouch", "onCreate FBLikeActivity" );
      super.onCreate( savedInstanceState );
      setContentView( R.layout.view_news );
      loadNews();
   }
   
   /**
    * An absent newsData entry defaults to the empty string, giving an empty body. The stored text
    * is inserted without escaping, so it is rendered as HTML markup.
    */
   private void loadNews()
   {
      String newsPage = "<HTML><HEAD>" + "<meta http-equiv='Content-Type'"
            + " content='text/html; charset=utf-8'>"
            + "<TITLE>News</TITLE></HEAD><BODY>";
      SharedPreferences sp = getSharedPreferences( "NewsPrefs", Context.MODE_PRIVATE );
      String data = sp.getString( "newsData", "" );
      newsPage += data + "</BODY></HTML>";
      
      WebView web = (WebView) findViewById( R.id.wv_news );
      
      // A transparent background lets the layout background show through the page.
      web.setBackgroundColor( Color.TRANSPARENT );
      web.loadData( newsPage, "text/html", "utf-8" );
      Button button = (Button) findViewById( R.id.BtnMarkAsRead );
      button.setOnClickListener( this );
   }
   
   @Override
   public void onClick( View v )
   {
      // commit writes synchronously before finish, and result code 1 goes back to the activity
      // that started this one.
      SharedPreferences sp = getSharedPreferences( "NewsPrefs", Context.MODE_PRIVATE );
      SharedPreferences.Editor editor = sp.edit();
      editor.putBoolean( "newsWereMarkedAsRead", true );
      editor.commit();
      setResult( 1 );
      finish();
   }
}
