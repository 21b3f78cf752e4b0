/*
 * Lists the video tutorials under a toolbar with a back arrow and a banner ad. QuickRemoveObject,
 * RemoveObject and CloneStamp each take a View, the form of a layout click handler, and start
 * RemoveQuickTutorialsActivity, RemoveObjectTutorialsActivity and ClonetTutorialsActivity in turn.
 * setupViews runs from onCreate after the layout is set; it wires the toolbar, passes a new
 * AdRequest to the ad view and sets its listener. onPause, onResume and onDestroy each make one
 * call on the ad view when it is set.
 */
package com.apps.photo.retouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.apps.photo.retouch.R;
import com.google.android.gms.ads.AdView;

import unnamed.AdRequest;
import unnamed.jo;

public class TutorialsActivity extends AppCompatActivity {

    Toolbar toolbar;
    AdView adView;

    public void QuickRemoveObject(View v){
        startActivity(new Intent(this, RemoveQuickTutorialsActivity.class));
    }

    public void RemoveObject(View v){
        startActivity(new Intent(this, RemoveObjectTutorialsActivity.class));
    }

    public void CloneStamp(View v){
        startActivity(new Intent(this, ClonetTutorialsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);
        setupViews();
    }

    @Override
    public void onDestroy() {
        // adView is only assigned in setupViews, so this check keeps the call from reaching a null
        // view.
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Called after super.onResume, while onPause makes its ad call after super.onPause.
            adView.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.b();
        }
    }

    /**
     * Finishes this screen and returns to the one that opened it.
     */
    class FinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * Keeps the banner's visibility in step with its callbacks: a() and d() show it, and b(), c()
     * and a(int) hide it with GONE, so the list can use the freed space. The error code is not
     * read.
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

    public void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.mToolBar);
        toolbar.setTitle(R.string.toolbarTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        // The navigation arrow closes the screen through FinishClickListener.
        toolbar.setNavigationOnClickListener(new FinishClickListener());

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with no extra settings, and the listener is attached only after the
        // request has been passed in.
        adView.a(adRequest);
        adView.setAdListener(new AdVisibilityListener());
    }
}
