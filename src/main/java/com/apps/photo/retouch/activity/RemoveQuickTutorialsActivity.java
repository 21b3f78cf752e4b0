/*
 * Runs the remove_quick_tutorial clip in a loop under a toolbar, with a banner ad underneath.
 * setupViews, called from onCreate after setContentView, finds the toolbar, video and ad views,
 * sets a back arrow that finishes the screen, starts the clip, and hands the ad view a new
 * AdRequest. onPause pauses the clip and onResume restarts it, and both, like onDestroy, make one
 * call on the ad view when it is set. AdVisibilityListener shows or hides the banner.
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

public class RemoveQuickTutorialsActivity extends AppCompatActivity {

    Toolbar toolbar;

    VideoView videoView;
    AdView adView;

    public void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.mToolBar);
        toolbar.setTitle(R.string.toolbarTitle);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new FinishClickListener());

        videoView = (VideoView) findViewById(R.id.videoView);
        // The raw clip is addressed by the android.resource scheme, the package name and its
        // numeric resource id.
        videoView.setVideoURI(Uri.parse("android.resource"+"://"+ getPackageName()+"/"+R.raw.remove_quick_tutorial));
        videoView.start();
        // When preparation completes, the player is set to loop, so the clip never stops on its
        // own.
        videoView.setOnPreparedListener(new LoopingPreparedListener());
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.a(adRequest);
        adView.setAdListener(new AdVisibilityListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_quick_tutorials);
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
        // The clip is started again on every resume to undo the pause made in onPause.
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
     * The banner is shown from a() and d() and set to GONE from b(), c() and a(int), so a hidden
     * banner takes no layout space; the error code is ignored.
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
