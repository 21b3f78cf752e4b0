/*
 * Plays a looping tutorial video from the app's raw resources under a toolbar, with a banner ad
 * below it. onCreate sets the layout and then calls setupViews. setupViews finds the views, gives
 * the toolbar a back arrow that finishes the screen, starts the video, and passes a freshly built
 * AdRequest to the ad view. onPause pauses the video and onResume starts it again; these two and
 * onDestroy each make one call on the ad view when it is set.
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

public class ClonetTutorialsActivity extends AppCompatActivity {

    Toolbar toolbar;
    AdView adView;

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clone_tutorials);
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
        // Restarts the video paused in onPause; on the first launch this follows the start already
        // made in setupViews.
        videoView.start();
        if (adView != null) {
            adView.a();
        }
    }

    public void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.mToolBar);
        toolbar.setTitle(R.string.toolbarTitle);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new FinishClickListener());

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse("android.resource"+"://"+ getPackageName()+"/"+R.raw.clone_tutorial));
        videoView.start();
        // Looping is switched on once the player is prepared, so the clip replays by itself when
        // it ends.
        videoView.setOnPreparedListener(new LoopingPreparedListener());

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.a(adRequest);
        adView.setAdListener(new AdVisibilityListener());

    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        if (adView != null) {
            adView.b();
        }
    }

    /* Used to finish Activity */
    class FinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            finish();
        }
    }

    class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setLooping(true);
        }
    }

    /**
     * Hides the banner from the b(), c() and a(int) callbacks and shows it from a() and d(); the
     * error code passed to a(int) is not used.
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
