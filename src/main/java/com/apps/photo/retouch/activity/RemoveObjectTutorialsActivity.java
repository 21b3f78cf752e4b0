/*
 * Shows the remove_tutorial clip on a loop beneath a toolbar and above a banner ad. onCreate sets
 * the layout and calls setupViews, so videoView and adView are assigned before onResume, onPause
 * and onDestroy use them. The toolbar's back arrow finishes the screen, and onPause and onResume
 * pause and restart the clip. The ad view receives a freshly built AdRequest and one call from
 * each lifecycle method, and AdVisibilityListener shows or hides it.
 */
package com.apps.photo.retouch.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.VideoView;

import com.apps.photo.retouch.R;
import com.google.android.gms.ads.AdView;

import unnamed.AdRequest;
import unnamed.jo;

public class RemoveObjectTutorialsActivity extends AppCompatActivity {

    AdView adView;
    VideoView videoView;
    Toolbar toolbar;

    public void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.mToolBar);
        toolbar.setTitle(R.string.toolbarTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new FinishClickListener());

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse("android.resource"+"://"+ getPackageName()+"/"+R.raw.remove_tutorial));
        videoView.start();
        // The listener turns on looping when the player is prepared.
        videoView.setOnPreparedListener(new LoopingPreparedListener());
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.a(adRequest);
        adView.setAdListener(new AdVisibilityListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_object_tutorials);
        setupViews();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the clip again after onPause paused it; on the first resume it is already playing
        // from setupViews.
        videoView.start();
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        if (adView != null) {
            adView.b();
        }
    }

    class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();

        }
    }

    class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.setLooping(true);
        }
    }

    /**
     * The a() and d() callbacks make the banner visible, while b(), c() and a(int) remove it from
     * the layout with GONE; the error code is unused.
     */
    class AdVisibilityListener extends jo {

        @Override
        public void b() {
            adView.setVisibility(View.GONE);
        }

        @Override
        public void c() {
            adView.setVisibility(View.GONE);
        }

        @Override
        public void a() {
            adView.setVisibility(View.VISIBLE);
        }

        @Override
        public void d() {
            adView.setVisibility(View.VISIBLE);
        }

        @Override
        public void a(int errorCode) {
            adView.setVisibility(View.GONE);
        }
    }
}
