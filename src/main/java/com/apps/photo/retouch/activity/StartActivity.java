/*
 * Shows a swipeable intro of three looping videos with titles and page dots, and records when the
 * user gets started. onResume builds the title list and a new IntroPagerAdapter, which inflates
 * one pager_item per page and pairs rawResIds[position] with titles.get(position). getStarted
 * writes the GET_STARTED flag to the WIPE_OUT preferences and closes the screen, after which
 * FirstPageActivity no longer opens it.
 */
package com.apps.photo.retouch.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.apps.photo.retouch.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;


public class StartActivity extends AppCompatActivity {

    ViewPager viewPager;
    DotsIndicator dotsIndicator;

    /**
     * Filled in onResume and read by the adapter's instantiateItem, so it must hold at least as
     * many entries as rawResIds before any page is built.
     */
    List<String> titles;
    IntroPagerAdapter pagerAdapter;

    /**
     * Has the View-parameter form of a layout click handler. apply updates the in-memory
     * preferences at once and writes to disk in the background, so a later read of GET_STARTED
     * sees true.
     */
    public void getStarted(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("WIPE_OUT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("GET_STARTED", true);
        editor.apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        dotsIndicator = (DotsIndicator) findViewById(R.id.dots_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void onResume() {

        // Titles and adapter are rebuilt on every resume, so the videos start again; the page
        // shown is kept. The titles must stay in the same order as rawResIds: removal, quick,
        // clone.
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.objectRemoval));
        titles.add(getResources().getString(R.string.objectQuick));
        titles.add(getResources().getString(R.string.objectClone));

        // On the first resume the pager is still empty, so the saved page is 0; setCurrentItem
        // with smoothScroll false jumps there without an animation.
        int page = viewPager.getCurrentItem();
        pagerAdapter = new IntroPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(page, false);
        dotsIndicator.setViewPager(viewPager);

        super.onResume();
    }

    class IntroPagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        /**
         * The page count is the length of this array; page 0 plays remove, page 1 plays quick and
         * page 2 plays clone.
         */
        int[] rawResIds = {R.raw.remove, R.raw.quick, R.raw.clone};

        public IntroPagerAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return rawResIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated root view itself as the page key, so a view
            // belongs to a page exactly when it is that same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with attachToRoot false and then added to the container explicitly, because
            // PagerAdapter leaves adding the page view to the adapter.
            View itemView = inflater.inflate(R.layout.pager_item, container, false);
            VideoView videoView = (VideoView) itemView.findViewById(R.id.videoView);
            TextView textView = (TextView) itemView.findViewById(R.id.textView);
            videoView.setVideoURI(Uri.parse("android.resource"+"://"+ getPackageName()+"/"+ rawResIds[position]));
            videoView.start();
            videoView.setOnPreparedListener(new VideoLoopListener());
            textView.setText(titles.get(position));
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects pager_item's root to be a LinearLayout; any other root type would
            // throw ClassCastException here.
            container.removeView((LinearLayout) object);
        }

        class VideoLoopListener implements MediaPlayer.OnPreparedListener {

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Each page's player loops from the moment it is prepared.
                mediaPlayer.setLooping(true);
            }
        }
    }
}
